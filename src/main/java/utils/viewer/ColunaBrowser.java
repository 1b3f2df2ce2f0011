/*
 * Holds the settings for one column of a browser table: its names, label, type, whether it can be
 * filtered and sorted, width, alignment, decimal places, and how it filters, including a list of
 * filter options. Apart from the getters and setters, the only logic is getNomeValor, which picks
 * the formatted name when one is set.
 */
package utils.viewer;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.model.SelectItem;

public class ColunaBrowser implements Serializable {

  private String nome;
  private String nomeEntity;
  private String nomeFormatado;
  private String display;
  private String tipo;
  /**
   * Boolean wrappers, so an unset flag stays null and is returned as null, not false.
   */
  private Boolean temFiltro;
  private Boolean temOrdenacao;
  private Integer tamanho;
  private String alinhamento;
  private Integer quantidadeCasasDecimais;
  /**
   * Kept as plain text and passed on unchanged; this class does not check it.
   */
  private String filterMatchMode;
  /**
   * Stored by reference, so changes to the list that was passed in also show through
   * getFilterOptions.
   */
  private ArrayList<SelectItem> filterOptions;

  /**
   * Leaves every field null; callers then fill the column in through the setters.
   */
  public ColunaBrowser() {

  }

  /**
   * Assigns each argument straight to the field of the same name, with no checks and no defaults.
   */
  public ColunaBrowser(String nome, String nomeEntity, String nomeFormatado, String display, String tipo, Boolean temFiltro, Boolean temOrdenacao, Integer tamanho, String alinhamento, Integer quantidadeCasasDecimais, String filterMatchMode, ArrayList<SelectItem> filterOptions) {
    this.nome = nome;
    this.nomeEntity = nomeEntity;
    this.nomeFormatado = nomeFormatado;
    this.display = display;
    this.tipo = tipo;
    this.temFiltro = temFiltro;
    this.temOrdenacao = temOrdenacao;
    this.tamanho = tamanho;
    this.alinhamento = alinhamento;
    this.quantidadeCasasDecimais = quantidadeCasasDecimais;
    this.filterMatchMode = filterMatchMode;
    this.filterOptions = filterOptions;
  }

  /**
   * Returns nomeFormatado when it is not null, otherwise nome. Example: nome "preco" with
   * nomeFormatado "precoTexto" gives "precoTexto"; with nomeFormatado null it gives "preco". An
   * empty nomeFormatado is still returned, because only null makes it fall back.
   */
  public String getNomeValor(){
    if(getNomeFormatado() != null){
      return getNomeFormatado();
    }
    return getNome();
  }

  public String getDisplay() {
    return display;
  }

  public void setDisplay(String display) {
    this.display = display;
  }

  public String getNome() {
    return nome;
  }

  public void setNome(String nome) {
    this.nome = nome;
  }

  public String getTipo() {
    return tipo;
  }

  public void setTipo(String tipo) {
    this.tipo = tipo;
  }

  public Boolean getTemFiltro() {
    return temFiltro;
  }

  public void setTemFiltro(Boolean temFiltro) {
    this.temFiltro = temFiltro;
  }

  public Boolean getTemOrdenacao() {
    return temOrdenacao;
  }

  public void setTemOrdenacao(Boolean temOrdenacao) {
    this.temOrdenacao = temOrdenacao;
  }

  public Integer getTamanho() {
    return tamanho;
  }

  public void setTamanho(Integer tamanho) {
    this.tamanho = tamanho;
  }

  public String getAlinhamento() {
    return alinhamento;
  }

  public void setAlinhamento(String alinhamento) {
    this.alinhamento = alinhamento;
  }

  public Integer getQuantidadeCasasDecimais() {
    return quantidadeCasasDecimais;
  }

  public void setQuantidadeCasasDecimais(Integer quantidadeCasasDecimais) {
    this.quantidadeCasasDecimais = quantidadeCasasDecimais;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public ArrayList<SelectItem> getFilterOptions() {
    return filterOptions;
  }

  public void setFilterOptions(ArrayList<SelectItem> filterOptions) {
    this.filterOptions = filterOptions;
  }

  public String getFilterMatchMode() {
    return filterMatchMode;
  }

  public void setFilterMatchMode(String filterMatchMode) {
    this.filterMatchMode = filterMatchMode;
  }

  public String getNomeEntity() {
    return nomeEntity;
  }

  public void setNomeEntity(String nomeEntity) {
    this.nomeEntity = nomeEntity;
  }

  /**
   * When this is set, getNomeValor returns it instead of nome.
   */
  public String getNomeFormatado() {
    return nomeFormatado;
  }

  public void setNomeFormatado(String nomeFormatado) {
    this.nomeFormatado = nomeFormatado;
  }

}
