/*
 * Backing bean for the Pessoa screen: no extra filters, no fixed columns, a global filter value
 * held in a field, and blank Pessoa objects as new instances.
 */
package exemplo;

import java.util.HashMap;
import java.util.Map;

import utils.viewer.ViewerBase;

// The application's backing bean of the Pessoa screen
public class ViewerPessoa extends ViewerBase<Pessoa, Pessoa> {

  private String filtroValor;

  public ViewerPessoa(SistemaPessoa sistema) {
    // Fills the inherited sistema field that the base viewer queries.
    this.sistema = sistema;
  }

  @Override
  public Map<String, Object> getFiltrosExtras() {
    return new HashMap<String, Object>();
  }

  @Override
  public void executarDepoisAtualizacao() { }

  @Override
  public Pessoa getNovaInstanciaDependencias() {
    return new Pessoa();
  }

  @Override
  public Boolean temSuporteColunasFixas() {
    return false;
  }

  @Override
  public String[] getFiltroColunas() {
    // Lists uuid too, though SistemaPessoa drops it from the global filter.
    return new String[] {"nome", "uuid"};
  }

  @Override
  public String getFiltroValor() {
    return filtroValor;
  }

  public void setFiltroValor(String filtroValor) {
    this.filtroValor = filtroValor;
  }

}
