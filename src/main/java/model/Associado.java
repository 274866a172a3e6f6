/*
 * A plain data holder for a member: id, name, login, email, password, CPF, phone and address, each
 * null until set. The constructor taking an id gives an object that carries only that id.
 */
package model;

public class Associado {
	private Long idAssociado;
	private String nome;
	private String login;
	private String email;
	/**
	 * Kept as the plain text given to setSenha; the examples look members up by login together
	 * with this value.
	 */
	private String senha;
	private String cpf;
	private String telefone;
	private String endereco;

	public Associado() {

	}

	/**
	 * Every other field stays null.
	 */
	public Associado(Long idAssociado) {
		this.idAssociado = idAssociado;
	}

	public void setIdAssociado(Long idAssociado) {
		this.idAssociado = idAssociado;
	}

	public Long getIdAssociado() {
		return this.idAssociado;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return this.nome;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getLogin() {
		return this.login;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return this.email;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public String getSenha() {
		return this.senha;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public String getCpf() {
		return this.cpf;
	}

	public void setTelefone(String telefone) {
		this.telefone = telefone;
	}

	public String getTelefone() {
		return this.telefone;
	}

	public void setEndereco(String endereco) {
		this.endereco = endereco;
	}

	public String getEndereco() {
		return this.endereco;
	}
}
