/*
 * Base of JPA entities whose id is a random UUID string, set once per constructed object; equals
 * is not overridden, so equality stays identity.
 */
package utils.persistencia.dao;

import java.util.UUID;

import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class ObjetoPersistenteNovo {

  @Id
  private String uuid = UUID.randomUUID().toString();

  public String getUuid() {
    return uuid;
  }

}
