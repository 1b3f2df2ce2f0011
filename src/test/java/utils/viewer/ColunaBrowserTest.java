/*
 * Checks that getNomeValor returns the column name until a formatted name is set, which then takes
 * precedence.
 */
package utils.viewer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ColunaBrowserTest {

  @Test
  public void getNomeValorDaPreferenciaAoNomeFormatado() {
    ColunaBrowser coluna = new ColunaBrowser();
    coluna.setNome("valor");
    assertEquals("valor", coluna.getNomeValor());
    coluna.setNomeFormatado("valorFormatado");
    assertEquals("valorFormatado", coluna.getNomeValor());
  }

}
