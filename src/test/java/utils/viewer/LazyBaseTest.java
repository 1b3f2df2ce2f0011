/*
 * Checks the viewer's lazy list over five people: pages follow the table's sort, the last load's
 * arguments are remembered, the global filter reaches the unfiltered columns' entries, row count
 * notifies the viewer, empty fixed-column tables get one blank row, and uuid is the row key.
 */
package utils.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.model.SortOrder;

import exemplo.Pessoa;
import exemplo.SistemaPessoa;
import exemplo.ViewerPessoa;

public class LazyBaseTest {

  /**
   * sistema comes before viewer because viewer's initializer reads it; JUnit builds a fresh
   * instance per test, so state never carries over.
   */
  private final SistemaPessoa sistema = new SistemaPessoa();
  private boolean colunasFixas;
  private int atualizacoes;
  /**
   * Overrides route the fixed-column switch through a field and count update callbacks.
   */
  private final ViewerPessoa viewer = new ViewerPessoa(sistema) {
    @Override
    public Boolean temSuporteColunasFixas() {
      return colunasFixas;
    }

    @Override
    public void executarDepoisAtualizacao() {
      atualizacoes++;
    }
  };
  private final LazyBase<Pessoa, Pessoa> lista = viewer.getLista();

  @Before
  public void criaPessoas() throws Exception {
    for (String nome : new String[] {"Marta", "Ana", "Pedro", "Carla", "Bruno"}) {
      sistema.cria(new Pessoa(nome));
    }
  }

  private static List<String> nomes(List<Pessoa> pessoas) {
    return pessoas.stream().map(Pessoa::getNome).collect(Collectors.toList());
  }

  @Test
  public void loadCarregaAPaginaNaOrdemDaTabela() {
    Map<String, Object> filtros = new HashMap<String, Object>();
    // Descending by name gives Pedro, Marta, Carla, Bruno, Ana; a three-row page starts at Pedro.
    List<Pessoa> pagina = lista.load(0, 3, "nome", SortOrder.DESCENDING, filtros);
    assertEquals(Arrays.asList("Pedro", "Marta", "Carla"), nomes(pagina));
    assertSame(pagina, lista.getUltimaLista());
    assertSame(filtros, lista.getUltimoFilters());
    assertEquals("nome", lista.getUltimoSortField());
    // Each PrimeFaces order must be remembered as the Swing order of the same name.
    for (SortOrder ordem : SortOrder.values()) {
      lista.load(0, 3, "nome", ordem, filtros);
      assertEquals(javax.swing.SortOrder.valueOf(ordem.name()), lista.getUltimoSortOrder());
    }
  }

  @Test
  public void loadFiltraColunasSemFiltroGlobalSoComValorDeFiltro() {
    Map<String, Object> filtros = new HashMap<String, Object>();
    viewer.setFiltroValor("");
    lista.load(0, 3, null, SortOrder.UNSORTED, filtros);
    // An empty filter value leaves the filters map untouched.
    assertEquals(0, filtros.size());
    viewer.setFiltroValor("ar");
    // Unsorted, "ar" keeps insertion order: Marta before Carla.
    assertEquals(Arrays.asList("Marta", "Carla"), nomes(lista.load(0, 3, null, SortOrder.UNSORTED, filtros)));
    // The value is expected under uuid, the column the system excludes, and not under nome.
    assertEquals("ar", filtros.get("uuid"));
    assertNull(filtros.get("nome"));
  }

  @Test
  public void getRowCountContaOTotalEAvisaOViewer() {
    assertEquals(5, lista.getRowCount());
    // One row count means exactly one executarDepoisAtualizacao call.
    assertEquals(1, atualizacoes);
  }

  @Test
  public void tabelaVaziaComColunasFixasTemUmaLinhaNova() {
    // "xyz" matches no name, so the table is empty.
    viewer.setFiltroValor("xyz");
    assertTrue(lista.load(0, 3, null, SortOrder.UNSORTED, new HashMap<String, Object>()).isEmpty());
    assertEquals(0, lista.getRowCount());
    colunasFixas = true;
    // With fixed columns on, the empty result becomes one new Pessoa with a null name, counted as
    // one row.
    List<Pessoa> pagina = lista.load(0, 3, null, SortOrder.UNSORTED, new HashMap<String, Object>());
    assertEquals(1, pagina.size());
    assertNull(pagina.get(0).getNome());
    assertEquals(1, lista.getRowCount());
  }

  @Test
  public void oUuidEAChaveDaLinha() {
    // Index 1 unsorted is Ana; her uuid must round-trip to the same instance.
    Pessoa pessoa = lista.load(0, 3, null, SortOrder.UNSORTED, new HashMap<String, Object>()).get(1);
    assertEquals(pessoa.getUuid(), lista.getRowKey(pessoa));
    assertSame(pessoa, lista.getRowData(pessoa.getUuid()));
  }

}
