/*
 * A JPA entity holding only a name; the no-argument constructor leaves it null, as blank new rows
 * show.
 */
package exemplo;

import javax.persistence.Entity;

import utils.persistencia.dao.ObjetoPersistenteNovo;

@Entity
public class Pessoa extends ObjetoPersistenteNovo {

  private String nome;

  public Pessoa() {

  }

  public Pessoa(String nome) {
    this.nome = nome;
  }

  public String getNome() {
    return nome;
  }

}
