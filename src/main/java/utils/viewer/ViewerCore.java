/*
 * Holds a screen's system, its selected entity and its PrimeFaces DataTable. Two helpers turn the
 * table's sort field name into the JPA metamodel attribute and into the entity's value for that
 * property, both giving null when there is no sort field.
 */
package utils.viewer;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;

import javax.persistence.metamodel.SingularAttribute;

import org.primefaces.component.datatable.DataTable;

import utils.persistencia.dao.ObjetoPersistenteNovo;
import utils.sistemas.SistemaBase;

public abstract class ViewerCore<T extends ObjetoPersistenteNovo, TD extends T> {

  /**
   * Subclasses assign it, as ViewerPessoa does in its constructor.
   */
  protected SistemaBase<T, TD> sistema;

  private T selecionado;
  private DataTable browserDataTable;

  public T getSelecionado() {
    return selecionado;
  }

  public void setSelecionado(T selecionado) {
    this.selecionado = selecionado;
  }

  public DataTable getBrowserDataTable() {
    return browserDataTable;
  }

  public void setBrowserDataTable(DataTable browserDataTable) {
    this.browserDataTable = browserDataTable;
  }

  // The JPA static metamodel attribute (class name + "_") of the sort field
  public SingularAttribute getSortFieldSingularAttribute(String sortField, T objeto) {
    if (sortField == null) {
      return null;
    }
    try {
      // Loads the runtime class's name plus an underscore with that class's loader, so
      // exemplo.Pessoa becomes exemplo.Pessoa_; objeto must be non-null here.
      Class<?> metamodelo = Class.forName(objeto.getClass().getName() + "_", true, objeto.getClass().getClassLoader());
      // getField sees public fields only, and get(null) reads the static value, so a field the
      // provider never filled also returns null.
      return (SingularAttribute) metamodelo.getField(sortField).get(null);
    } catch (ClassNotFoundException | NoSuchFieldException | IllegalAccessException e) {
      return null;
    }
  }

  public Comparable getSortFieldValue(String sortField, T objeto) {
    if (sortField == null) {
      return null;
    }
    try {
      // Matches by JavaBeans property name, inherited getters included, so "uuid" reaches getUuid.
      for (PropertyDescriptor propriedade : Introspector.getBeanInfo(objeto.getClass()).getPropertyDescriptors()) {
        if (propriedade.getName().equals(sortField)) {
          return (Comparable) propriedade.getReadMethod().invoke(objeto);
        }
      }
      return null;
    } catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
      // Reflection failures, including one thrown by the getter, surface as unchecked
      // IllegalStateException.
      throw new IllegalStateException(e);
    }
  }

}
