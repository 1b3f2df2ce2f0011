/*
 * Adapts a SistemaBase to the PrimeFaces lazy table model. It loads each page with filter data
 * taken from an ISuporteLazy, and it remembers the last filters, sort and list. getRowCount reads
 * the filters saved by load, so load must run first; before that the saved filters are null.
 */
package utils.viewer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.SortOrder;

import org.primefaces.model.LazyDataModel;

import utils.persistencia.dao.ObjetoPersistenteNovo;
import utils.sistemas.SistemaBase;

public class LazyBase<T extends ObjetoPersistenteNovo, TD extends T> extends LazyDataModel<TD> {

  private final SistemaBase<T, TD> sistema;
  private final ISuporteLazy<T, TD> suporteLazy;

  private Map<String, Object> ultimoFilters;
  private String ultimoSortField;
  private SortOrder ultimoSortOrder;
  private List<TD> ultimaLista;

  public LazyBase(SistemaBase<T, TD> sistema, ISuporteLazy<T, TD> suporteLazy) {
    this.sistema = sistema;
    this.suporteLazy = suporteLazy;
  }

  @Override
  public TD getRowData(String rowKey) {
    // Row keys are uuids, so the row is looked up again through the service rather than found in
    // the loaded list.
    return sistema.recuperaDepedenciasPorUuid(rowKey);
  }

  @Override
  public Object getRowKey(TD objeto) {
    return objeto.getUuid();
  }

  public List<TD> load(int first, int pageSize, String sortField, org.primefaces.model.SortOrder sortOrder, Map<String, Object> filters) {
    SortOrder sortOrderRecupera;

    // Maps the PrimeFaces sort order to the Swing enum that the service takes; any value other
    // than the two directions becomes UNSORTED. sortOrder must not be null, since a switch on a
    // null enum throws NullPointerException.
    switch (sortOrder) {
      case ASCENDING:
        sortOrderRecupera = SortOrder.ASCENDING;
        break;
      case DESCENDING:
        sortOrderRecupera = SortOrder.DESCENDING;
        break;
      default:
        sortOrderRecupera = SortOrder.UNSORTED;
    }

    // Columns left out of the global filter receive the filter value as a column filter
    if (suporteLazy.getFiltroValor() != null && !suporteLazy.getFiltroValor().isEmpty()) {
      // Writes into the caller's filters map. Example: with filter value "abc" and column "data"
      // excluded from the global filter, filters gains "data" set to "abc".
      for (String coluna : suporteLazy.getFiltroColunas()) {
        List colunasSemFiltro = Arrays.asList(sistema.getColunasSemFiltro());
        if (colunasSemFiltro.contains(coluna)) {
          filters.put(coluna, suporteLazy.getFiltroValor());
        }
      }
    }

    // Saved before the query so that getRowCount and the position lookup see the same filters and
    // sort as this page.
    ultimoFilters = filters;
    ultimoSortField = sortField;
    ultimoSortOrder = sortOrderRecupera;

    List<TD> lista = sistema.recupera(first, pageSize, sortField, sortOrderRecupera, suporteLazy.getFiltroColunas(), suporteLazy.getFiltroValor(), filters, suporteLazy.getFiltrosExtras());

    // Adds a single placeholder row when nothing matches; this needs the service to return a list
    // that can be changed.
    if (lista.isEmpty() && suporteLazy.temSuporteColunasFixas()) {
      lista.add(suporteLazy.getNovaInstanciaDependencias());
    }

    ultimaLista = lista;

    // Runs after the saved state is set, because the position lookup reads the saved filters and
    // sort field.
    suporteLazy.atualizarPosicaoSelecionado();

    return lista;
  }

  public int getRowCount() {
    int quantidade = sistema.recuperaTotal(suporteLazy.getFiltroColunas(), suporteLazy.getFiltroValor(), getUltimoFilters(), suporteLazy.getFiltrosExtras());

    suporteLazy.executarDepoisAtualizacao();

    // Counts the placeholder row added by load, so an empty result reports 1 row rather than 0.
    if (quantidade == 0 && suporteLazy.temSuporteColunasFixas()) {
      quantidade++;
    }

    return quantidade;
  }

  public Map<String, Object> getUltimoFilters() {
    return ultimoFilters;
  }

  public String getUltimoSortField() {
    return ultimoSortField;
  }

  public SortOrder getUltimoSortOrder() {
    return ultimoSortOrder;
  }

  public List<TD> getUltimaLista() {
    return ultimaLista;
  }

}
