/*
 * Declares the contract for a service that creates, changes, deletes and looks up persistent
 * objects by uuid, and returns them in filtered, sorted pages as the dependency-loaded type TD.
 * Subclasses implement every operation except retornarColunasFiltro, which removes the columns
 * listed by getColunasSemFiltro from a set of filter columns.
 */
package utils.sistemas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.persistence.metamodel.SingularAttribute;
import javax.swing.SortOrder;

import utils.exceptions.AplicacaoException;
import utils.persistencia.dao.ObjetoPersistenteNovo;

public abstract class SistemaBase<T extends ObjetoPersistenteNovo, TD extends ObjetoPersistenteNovo> {

  /**
   * Marked as a lifecycle callback, so the container calls it once after creating and injecting
   * the instance.
   */
  @PostConstruct
  public abstract void doAfterCreate();

  public abstract void doInicializaModulo();

  public abstract String getUsuarioUuidLogado();

  public abstract void cria(T objeto) throws AplicacaoException;

  public abstract void altera(T objeto) throws AplicacaoException;

  public abstract Boolean podeExcluir(T objeto);

  public abstract void excluir(String uuid) throws AplicacaoException;

  public abstract T recuperaPorUuid(String uuid);

  public abstract TD recuperaDepedenciasPorUuid(String uuid);

  /**
   * Returns one page that starts at row primeiro and holds at most tamanhoPagina rows; valorFiltro
   * is applied over colunasFiltro as a global filter, alongside the per-column and extra filter
   * maps.
   */
  public abstract List<TD> recupera(Integer primeiro, Integer tamanhoPagina, String campoOrdenacao, SortOrder ordenacao, String[] colunasFiltro, String valorFiltro, Map<String, Object> filtros, Map<String, Object> filtrosExtras);

  public abstract List<TD> recuperaTodos(Map<String, SortOrder> ordenacoes, Map<String, Object> filtros, Map<String, Object> filtrosExtras);

  public abstract List<TD> recuperaTodos(String campoOrdenacao, SortOrder ordenacao, Map<String, Object> filtros, Map<String, Object> filtrosExtras);

  public abstract Integer recuperaTotal(String[] colunasFiltro, String valorFiltro, Map<String, Object> filtros, Map<String, Object> filtrosExtras);

  /**
   * Gives the index of objeto in the sorted and filtered result, which callers turn into a page
   * number.
   */
  public abstract Integer recuperaPosicao(T objeto, String campoOrdenacao, SingularAttribute atributoOrdenacao, Comparable valorOrdenacao, SortOrder ordenacao, String[] colunasFiltro, String valorFiltro, Map<String, Object> filtros, Map<String, Object> filtrosExtras);

  public abstract String[] getColunasSemFiltro();

  // Removes the columns that do not take part in the global filter
  public String[] retornarColunasFiltro(String[] colunasFiltro) {
    // Copied into a list only so that contains() can be used for each column.
    List<String> colunasSemFiltro = new ArrayList<String>(Arrays.asList(getColunasSemFiltro()));

    String colunas = "";
    // Keeps the input order and any duplicates; colunasFiltro must not be null. Example:
    // {"nome","codigo","data"} with {"data"} excluded builds "nome|codigo".
    for (String coluna : colunasFiltro) {
      if (!colunasSemFiltro.contains(coluna)) {
        if (colunas.isEmpty()) {
          colunas = coluna;
        } else {
          colunas += "|" + coluna;
        }
      }
    }

    // The empty case is handled apart because splitting "" would give one empty string rather than
    // an empty array; the example above splits back to {"nome","codigo"}.
    return colunas.isEmpty() ? new String[0] : colunas.split("\\|");
  }

}
