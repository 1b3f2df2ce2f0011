/*
 * Checks how selecting an entity moves a two-row table to its page. A subclassed system records
 * the metamodel attribute and sort value passed to recuperaPosicao, then delegates. Pessoa_.nome
 * is static, so one test fills it and every test resets it.
 */
package utils.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.metamodel.SingularAttribute;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.primefaces.component.datatable.DataTable;

import exemplo.Pessoa;
import exemplo.Pessoa_;
import exemplo.SistemaPessoa;
import exemplo.ViewerPessoa;

public class ViewerBaseTest {

  private SingularAttribute atributoRecebido;
  private Comparable valorRecebido;
  /**
   * Records arguments before delegating, so tests can see what the viewer derived from the table's
   * sort field.
   */
  private final SistemaPessoa sistema = new SistemaPessoa() {
    @Override
    public Integer recuperaPosicao(Pessoa objeto, String campoOrdenacao, SingularAttribute atributoOrdenacao, Comparable valorOrdenacao, javax.swing.SortOrder ordenacao, String[] colunasFiltro, String valorFiltro, Map<String, Object> filtros, Map<String, Object> filtrosExtras) {
      atributoRecebido = atributoOrdenacao;
      valorRecebido = valorOrdenacao;
      return super.recuperaPosicao(objeto, campoOrdenacao, atributoOrdenacao, valorOrdenacao, ordenacao, colunasFiltro, valorFiltro, filtros, filtrosExtras);
    }
  };
  private final ViewerPessoa viewer = new ViewerPessoa(sistema);
  private final DataTable tabela = new DataTable();
  /**
   * Kept as a reference because position lookup matches by identity.
   */
  private final Pessoa bruno = new Pessoa("Bruno");

  @Before
  public void criaTabela() throws Exception {
    for (String nome : new String[] {"Marta", "Ana", "Pedro", "Carla"}) {
      sistema.cria(new Pessoa(nome));
    }
    // Added last, so unsorted Bruno sits at index 4.
    sistema.cria(bruno);
    tabela.setRows(2);
    tabela.setValue(viewer.getLista());
  }

  @After
  public void limpaMetamodelo() {
    // Resets the static metamodel field so the next test sees null.
    Pessoa_.nome = null;
  }

  @Test
  public void getSelecionadoLevaATabelaAPaginaDoSelecionado() {
    // A proxy whose every method returns null makes the metamodel lookup find a non-null
    // attribute.
    Pessoa_.nome = (SingularAttribute<Pessoa, String>) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {SingularAttribute.class}, (proxy, metodo, argumentos) -> null);
    viewer.setBrowserDataTable(tabela);
    tabela.setSortField("nome");
    tabela.setSortOrder("descending");
    viewer.getLista().load(0, 2, "nome", org.primefaces.model.SortOrder.DESCENDING, new HashMap<String, Object>());
    viewer.setSelecionado(bruno);
    assertSame(bruno, viewer.getSelecionado());
    // Descending by name, Bruno is index 3 (Pedro, Marta, Carla, Bruno, Ana), so page 1 starts at
    // row 2.
    assertEquals(2, tabela.getFirst());
    assertEquals("Bruno", valorRecebido);
    assertSame(Pessoa_.nome, atributoRecebido);
  }

  @Test
  public void semOrdenacaoOuSemMetamodeloNaoHaAtributo() {
    viewer.setBrowserDataTable(tabela);
    viewer.setSelecionado(bruno);
    assertSame(bruno, viewer.getSelecionado());
    // With no sort field order is insertion order: index 4, page 2, first row 4; both recorded
    // arguments stay null.
    assertEquals(4, tabela.getFirst());
    assertNull(valorRecebido);
    assertNull(atributoRecebido);
    tabela.setSortField("uuid");
    viewer.atualizarPosicaoSelecionado();
    // Sorting by uuid gives getUuid's value, but Pessoa_ has no uuid field, so the attribute is
    // null.
    assertEquals(bruno.getUuid(), valorRecebido);
    assertNull(atributoRecebido);
  }

  @Test
  public void filtroGlobalEntraNaPosicaoDoSelecionado() {
    viewer.setBrowserDataTable(tabela);
    viewer.setFiltroValor("r");
    viewer.setSelecionado(bruno);
    assertSame(bruno, viewer.getSelecionado());
    // "r" keeps Marta, Pedro, Carla and Bruno, putting Bruno at index 3, first row 2.
    assertEquals(2, tabela.getFirst());
  }

  @Test
  public void paginaEQuantidadeDePaginasSoComTabela() {
    assertEquals(0, (int) viewer.getPage());
    // Without a table, page and page count are both zero.
    assertEquals(0, (int) viewer.getPageCount());
    viewer.setBrowserDataTable(tabela);
    tabela.setFirst(2);
    assertEquals(1, (int) viewer.getPage());
    // First row 2 of 2-row pages is page 1; five rows need three pages.
    assertEquals(3, (int) viewer.getPageCount());
  }

}
