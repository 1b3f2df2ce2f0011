/*
 * Checked exception that carries an application message; callers must declare or catch it.
 */
package utils.exceptions;

public class AplicacaoException extends Exception {

  public AplicacaoException(String mensagem) {
    super(mensagem);
  }

}
