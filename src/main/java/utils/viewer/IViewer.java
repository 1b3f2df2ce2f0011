/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package utils.viewer;

public interface IViewer {

}
