/*
 * Implements the Pessoa system over an insertion-ordered list that every query reads.
 * recuperaOrdenados does the filtering and sorting for the page, the total, the position and the
 * full list, so those results always agree. Sort orders here are Swing's, not PrimeFaces'.
 */
package exemplo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.metamodel.SingularAttribute;
import javax.swing.SortOrder;

import utils.sistemas.SistemaBase;

// The application's system of Pessoa, over an in-memory list
public class SistemaPessoa extends SistemaBase<Pessoa, Pessoa> {

  private final List<Pessoa> pessoas = new ArrayList<Pessoa>();

  @Override
  public void doAfterCreate() { }

  @Override
  public void doInicializaModulo() { }

  @Override
  public String getUsuarioUuidLogado() { return null; }

  @Override
  public void cria(Pessoa objeto) { pessoas.add(objeto); }

  @Override
  public void altera(Pessoa objeto) { }

  @Override
  public Boolean podeExcluir(Pessoa objeto) { return true; }

  /**
   * An unknown uuid finds null, and removing null from this list changes nothing.
   */
  @Override
  public void excluir(String uuid) { pessoas.remove(recuperaPorUuid(uuid)); }

  @Override
  public Pessoa recuperaPorUuid(String uuid) { return pessoas.stream().filter(p -> p.getUuid().equals(uuid)).findFirst().orElse(null); }

  @Override
  public Pessoa recuperaDepedenciasPorUuid(String uuid) {
    return recuperaPorUuid(uuid);
  }

  @Override
  public List<Pessoa> recupera(Integer primeiro, Integer tamanhoPagina, String campoOrdenacao, SortOrder ordenacao, String[] colunasFiltro, String valorFiltro, Map<String, Object> filtros, Map<String, Object> filtrosExtras) {
    List<Pessoa> lista = recuperaOrdenados(campoOrdenacao, ordenacao, colunasFiltro, valorFiltro);
    // Both ends are clamped to the size, so a page past the end is empty: with five people,
    // primeiro 3 and tamanhoPagina 3 slice indices 3 to 5, two rows. The copy keeps the page from
    // being a view of the list.
    return new ArrayList<Pessoa>(lista.subList(Math.min(primeiro, lista.size()), Math.min(primeiro + tamanhoPagina, lista.size())));
  }

  @Override
  public List<Pessoa> recuperaTodos(Map<String, SortOrder> ordenacoes, Map<String, Object> filtros, Map<String, Object> filtrosExtras) { throw new UnsupportedOperationException(); }

  @Override
  public List<Pessoa> recuperaTodos(String campoOrdenacao, SortOrder ordenacao, Map<String, Object> filtros, Map<String, Object> filtrosExtras) { return recuperaOrdenados(campoOrdenacao, ordenacao, null, null); }

  @Override
  public Integer recuperaTotal(String[] colunasFiltro, String valorFiltro, Map<String, Object> filtros, Map<String, Object> filtrosExtras) {
    return recuperaOrdenados(null, SortOrder.UNSORTED, colunasFiltro, valorFiltro).size();
  }

  @Override
  public Integer recuperaPosicao(Pessoa objeto, String campoOrdenacao, SingularAttribute atributoOrdenacao, Comparable valorOrdenacao, SortOrder ordenacao, String[] colunasFiltro, String valorFiltro, Map<String, Object> filtros, Map<String, Object> filtrosExtras) {
    // Index in the same filtered, sorted list as the pages, so -1 when the filter drops the
    // object; the attribute and value arguments are not used.
    return recuperaOrdenados(campoOrdenacao, ordenacao, colunasFiltro, valorFiltro).indexOf(objeto);
  }

  @Override
  public String[] getColunasSemFiltro() {
    // uuid is left out of the global filter, as SistemaBaseTest checks through
    // retornarColunasFiltro.
    return new String[] {"uuid"};
  }

  // The global filter searches the name; the list is sorted by name when campoOrdenacao is "nome"
  private List<Pessoa> recuperaOrdenados(String campoOrdenacao, SortOrder ordenacao, String[] colunasFiltro, String valorFiltro) {
    // With no filter value the short-circuit skips retornarColunasFiltro, so recuperaTodos can
    // pass null columns.
    boolean semFiltro = valorFiltro == null || valorFiltro.isEmpty();
    // A filter value with nome absent from the columns matches no one, giving an empty list.
    boolean filtraNome = !semFiltro && Arrays.asList(retornarColunasFiltro(colunasFiltro)).contains("nome");
    // Case-sensitive substring: "ar" keeps Marta and Carla out of Marta, Ana, Pedro, Carla, Bruno.
    List<Pessoa> lista = pessoas.stream().filter(p -> semFiltro || filtraNome && p.getNome().contains(valorFiltro)).collect(Collectors.toList());
    // A null order is not UNSORTED, so it sorts ascending.
    if ("nome".equals(campoOrdenacao) && ordenacao != SortOrder.UNSORTED) {
      Comparator<Pessoa> comparador = Comparator.comparing(Pessoa::getNome);
      lista.sort(ordenacao == SortOrder.DESCENDING ? comparador.reversed() : comparador);
    }
    return lista;
  }

}
