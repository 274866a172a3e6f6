/*
 * A plain data holder for an anuncio: id, title, description, tags, subcategory, author and the
 * texts of its questions. Every field starts null and is changed only through its setter.
 */
package model;

import java.util.List;

public class Anuncio {
	/**
	 * Null until set, as with a new anuncio passed to adiciona in the shown code.
	 */
	private Long idAnuncio;
	private String titulo;
	private String descricao;
	/**
	 * Holds several tags in one string separated by spaces, such as "bicicleta esporte".
	 */
	private String tags;
	private SubCategoria subCategoria;
	private Associado associado;
	/**
	 * Null on a new object; the tests expect an empty list, not null, on an anuncio read back
	 * without questions.
	 */
	private List<String> perguntas;

	public Anuncio() {

	}

	public void setIdAnuncio(Long idAnuncio) {
		this.idAnuncio = idAnuncio;
	}

	public Long getIdAnuncio() {
		return this.idAnuncio;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getTitulo() {
		return this.titulo;
	}

	public void setDescricao(String descricao) {
		this.descricao = descricao;
	}

	public String getDescricao() {
		return this.descricao;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getTags() {
		return this.tags;
	}

	public void setSubCategoria(SubCategoria subCategoria) {
		this.subCategoria = subCategoria;
	}

	public SubCategoria getSubCategoria() {
		return this.subCategoria;
	}

	public void setAssociado(Associado associado) {
		this.associado = associado;
	}

	public Associado getAssociado() {
		return this.associado;
	}

	// Perguntas feitas ao anuncio, carregadas do banco
	public void setPerguntas(List<String> perguntas) {
		// Stores the given list itself, so later changes to that list show through getPerguntas.
		this.perguntas = perguntas;
	}

	public List<String> getPerguntas() {
		return this.perguntas;
	}
}
