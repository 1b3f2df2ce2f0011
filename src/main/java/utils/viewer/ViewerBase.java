/*
 * Base for table viewers that also serve as their own lazy-loading support. It creates one
 * LazyBase on first use, asks the service for the selected object's position in the current sort
 * and filter, and moves the table to the page that holds that row.
 */
package utils.viewer;

import javax.swing.SortOrder;

import utils.persistencia.dao.ObjetoPersistenteNovo;

public abstract class ViewerBase<T extends ObjetoPersistenteNovo, TD extends T> extends ViewerCore<T, TD> implements IViewer, ISuporteLazy<T, TD> {

  private LazyBase<T, TD> lista;
  private Integer posicaoSelecionado;

  @Override
  public void atualizarPosicaoSelecionado() {
    // Cleared first, so the position stays null when nothing is selected or there is no table.
    posicaoSelecionado = null;

    if (super.getSelecionado() != null && getBrowserDataTable() != null) {
      String sortField = getBrowserDataTable().getSortField();
      // The table's sort order text is upper-cased into the Swing enum; valueOf throws if the text
      // names no constant.
      SortOrder sortOrder = SortOrder.valueOf(getBrowserDataTable().getSortOrder().toUpperCase());
      posicaoSelecionado = sistema.recuperaPosicao(
              super.getSelecionado(),
              getLista().getUltimoSortField(),
              getSortFieldSingularAttribute(sortField, super.getSelecionado()),
              getSortFieldValue(sortField, super.getSelecionado()),
              sortOrder, getFiltroColunas(), getFiltroValor(),
              getLista().getUltimoFilters(),
              getFiltrosExtras()
      );
    }

  }

  public LazyBase<T, TD> getLista() {
    if (lista == null) {
      // Created once, with this viewer passed as the ISuporteLazy.
      lista = new LazyBase<T, TD>(sistema, this);
    }
    return lista;
  }

  @Override
  public T getSelecionado() {
    // Computes the position only when it is not yet known.
    if (posicaoSelecionado == null) {
      atualizarPosicaoSelecionado();
    }

    // Moves the table to the page that contains the selected row
    if (getBrowserDataTable() != null && posicaoSelecionado != null) {
      int tamanhoPagina = getBrowserDataTable().getRows();
      // Example: position 23 with 10 rows per page gives page 2, so the first row shown becomes
      // 20. A page size of 0 makes floorDiv throw ArithmeticException.
      int pagina = Math.floorDiv(posicaoSelecionado.intValue(), tamanhoPagina);
      getBrowserDataTable().setFirst(pagina * tamanhoPagina);
    }

    return super.getSelecionado();
  }

  /**
   * Returns 0 when there is no table, both here and in getPage.
   */
  public Integer getPageCount() {
    if (getBrowserDataTable() != null) {
      return getBrowserDataTable().getPageCount();
    } else {
      return 0;
    }
  }

  public Integer getPage() {
    if (getBrowserDataTable() != null) {
      return getBrowserDataTable().getPage();
    } else {
      return 0;
    }
  }

}
