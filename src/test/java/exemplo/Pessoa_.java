package exemplo;

import javax.persistence.metamodel.SingularAttribute;

// The JPA static metamodel of Pessoa, as a JPA provider fills it
public class Pessoa_ {

  /**
   * While this is null, ViewerCore finds no sort attribute for "nome".
   */
  public static volatile SingularAttribute<Pessoa, String> nome;

}
