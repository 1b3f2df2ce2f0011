/*
 * Checks that retornarColunasFiltro drops uuid, which SistemaPessoa marks unfiltered, and keeps
 * the other columns in order.
 */
package utils.sistemas;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

import exemplo.SistemaPessoa;

public class SistemaBaseTest {

  @Test
  public void retornarColunasFiltroDeixaForaAsColunasSemFiltro() {
    assertArrayEquals(new String[] {"nome", "cidade"}, new SistemaPessoa().retornarColunasFiltro(new String[] {"nome", "uuid", "cidade"}));
  }

}
