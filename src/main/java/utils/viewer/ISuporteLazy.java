/*
 * Callbacks that a lazy table model calls to get the global filter, the extra filters and a
 * placeholder row, and to run follow-up steps after loading and counting.
 */
package utils.viewer;

import java.util.Map;

import utils.persistencia.dao.ObjetoPersistenteNovo;

public interface ISuporteLazy<T extends ObjetoPersistenteNovo, TD extends T> {

  public Map<String, Object> getFiltrosExtras();

  public void executarDepoisAtualizacao();

  public TD getNovaInstanciaDependencias();

  public Boolean temSuporteColunasFixas();

  public void atualizarPosicaoSelecionado();

  public String[] getFiltroColunas();

  public String getFiltroValor();

}
