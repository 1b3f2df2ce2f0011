/*
 * Runs a Pessoa screen end to end: seven people go into an in-memory system, a lazy list feeds a
 * three-row DataTable sorted by name, the first page and the row count are printed, and selecting
 * Marta prints the page she falls on.
 */
package exemplo;

import java.util.HashMap;
import java.util.List;

import org.primefaces.component.datatable.DataTable;
import org.primefaces.model.SortOrder;

import utils.exceptions.AplicacaoException;

// Plays the application's part: a Pessoa screen whose table follows the selected row
public class Exemplo {

  public static void main(String[] args) throws AplicacaoException {
    SistemaPessoa sistema = new SistemaPessoa();
    Pessoa marta = new Pessoa("Marta");
    // The same marta instance is selected later, because position lookup finds rows by identity.
    sistema.cria(marta);
    for (String nome : new String[] {"Ana", "Pedro", "Carla", "Bruno", "Lucas", "Joana"}) {
      sistema.cria(new Pessoa(nome));
    }
    ViewerPessoa viewer = new ViewerPessoa(sistema);
    DataTable tabela = new DataTable();
    tabela.setRows(3);
    tabela.setSortField("nome");
    // The table's value is the viewer's lazy list, and the viewer keeps the table to read its sort
    // and page state.
    tabela.setValue(viewer.getLista());
    viewer.setBrowserDataTable(tabela);

    // Loads the first page, as the DataTable does on a request
    List<Pessoa> pagina = viewer.getLista().load(tabela.getFirst(), tabela.getRows(), tabela.getSortField(), SortOrder.ASCENDING, new HashMap<String, Object>());
    for (Pessoa pessoa : pagina) {
      System.out.println(pessoa.getNome());
    }
    System.out.println("Linhas: " + viewer.getLista().getRowCount());

    viewer.setSelecionado(marta);
    // getPage counts from zero, hence the added one for display.
    System.out.println("Selecionado " + viewer.getSelecionado().getNome() + " na página " + (viewer.getPage() + 1) + " de " + viewer.getPageCount());
  }

}
