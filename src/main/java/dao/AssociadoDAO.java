/*
 * Reads, inserts, updates and deletes member rows in the associado table over one JDBC connection,
 * which is taken from ConnectionFactory when the object is built and kept for its lifetime. Each
 * method prepares a parameterized statement and binds Associado fields in a fixed order. It closes
 * the statement, and the result set if any, before returning. Every read passes each row through
 * carregaAssociado to fill the model. The lookups by login and password and by id return an object
 * only when exactly one row matches. AnuncioDAO uses the id lookup to attach the owning member to
 * each ad it loads.
 */
package dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.Associado;

public class AssociadoDAO {
	/**
	 * Opened once in the constructor and reused by every query and update of this instance.
	 */
	private Connection connection;

	public AssociadoDAO() throws SQLException {
		this.connection = ConnectionFactory.getConnection();
	}

	public AssociadoDAO(Long idAssociado) throws SQLException {
		this.connection = ConnectionFactory.getConnection();
	}

	// Cadastra um associado no Banco de Dados
	public void adiciona(Associado associado) throws SQLException {
		// Placeholders are login, email, senha, cpf, telefone, endereco, nome, matching the
		// setString indices below; idAssociado is not among the columns, so this insert does not
		// set it.
		String sql = "insert into associado (login, email, senha, cpf, telefone, endereco, nome) values (?, ?, ?,?,?,?,?)";
		// prepared statement
		PreparedStatement stmt = this.connection.prepareStatement(sql);
		stmt.setString(1, associado.getLogin());
		stmt.setString(2, associado.getEmail());
		stmt.setString(3, associado.getSenha());
		stmt.setString(4, associado.getCpf());
		stmt.setString(5, associado.getTelefone());
		stmt.setString(6, associado.getEndereco());
		stmt.setString(7, associado.getNome());
		// executa
		stmt.execute();
		stmt.close();
	}

	// Retorna todos os associados do banco de dados
	public List<Associado> getLista() throws SQLException {
		// Rows come back sorted by nome and the list keeps that order; an empty table gives an
		// empty list.
		PreparedStatement stmt = this.connection.prepareStatement("select * from associado order by nome;");
		ResultSet rs = stmt.executeQuery();

		List<Associado> associados = new ArrayList<Associado>();

		// percorrendo o resultset e adicionando o resultado ao arraylist de
		// associados
		while (rs.next()) {
			Associado associado = new Associado();
			carregaAssociado(rs, associado);
			associados.add(associado);
		}

		rs.close();
		stmt.close();
		return associados;
	}

	// Carrega um objeto associado com um resultado de uma query
	private void carregaAssociado(ResultSet rs, Associado associado) throws SQLException {
		associado.setCpf(rs.getString("cpf"));
		associado.setEndereco(rs.getString("endereco"));
		// The id is read as text and parsed, so a null or non-numeric value throws
		// NumberFormatException.
		associado.setIdAssociado(Long.parseLong(rs.getString("idAssociado")));
		associado.setLogin(rs.getString("login"));
		associado.setSenha(rs.getString("senha"));
		associado.setTelefone(rs.getString("telefone"));
		associado.setNome(rs.getString("nome"));
		associado.setEmail(rs.getString("email"));

	}

	// Altera um associado no banco de dados
	public void altera(Associado associado) throws SQLException {
		// The id is the eighth placeholder in the WHERE clause; the other seven are bound in a
		// different order from adiciona, so indices must follow this string.
		String sql = "update associado set nome=?, email=?, endereco=?, telefone=?, login=?, senha=?, cpf=? where idAssociado=?";
		PreparedStatement stmt = this.connection.prepareStatement(sql);

		stmt.setString(1, associado.getNome());
		stmt.setString(2, associado.getEmail());
		stmt.setString(3, associado.getEndereco());
		stmt.setString(4, associado.getTelefone());
		stmt.setString(5, associado.getLogin());
		stmt.setString(6, associado.getSenha());
		stmt.setString(7, associado.getCpf());
		stmt.setLong(8, associado.getIdAssociado());

		stmt.execute();
		stmt.close();
	}

	// Remove um associado do banco de dados
	public void remove(Associado associado) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("delete from associado where idAssociado=?");
		stmt.setLong(1, associado.getIdAssociado());
		stmt.execute();
		stmt.close();
	}

	// Consulta se existe um email cadastrado no banco
	public boolean existeEmail(String email) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("select * from associado where email=?");
		stmt.setString(1, email);
		ResultSet rs = stmt.executeQuery();
		// True when at least one row has this email; the row contents are not read.
		boolean ret = rs.next();
		rs.close();
		stmt.close();
		return ret;
	}

	// Consulta se existe um login cadastrado no banco de dados
	public boolean existeLogin(String login) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("select * from associado where login=?");
		stmt.setString(1, login);
		ResultSet rs = stmt.executeQuery();
		boolean ret = rs.next();
		rs.close();
		stmt.close();
		return ret;
	}

	// Retorna um associado a partir de um login e senha
	public Associado getAssociado(String login, String senha) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("select * from associado where login=? and senha=?");
		stmt.setString(1, login);
		stmt.setString(2, senha);
		ResultSet rs = stmt.executeQuery();
		// existeUm ends true only when exactly one row matched; zero rows, or a second row, both
		// lead to a null result.
		boolean existeUm = rs.next();
		if (existeUm) {
			if (rs.next()) {
				existeUm = false;
			}
		}
		Associado associado = null;
		if (existeUm) {
			// The duplicate check moved the cursor past the first row, so it is moved back before
			// loading.
			rs.first();
			associado = new Associado();
			carregaAssociado(rs, associado);
		}
		rs.close();
		stmt.close();
		return associado;
	}

	// Retorna um associado a partir de seu id
	public Associado getAssociado(long idAssociado) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("select * from associado where idassociado=?");
		stmt.setLong(1, idAssociado);
		ResultSet rs = stmt.executeQuery();
		// Same single-match rule as the login lookup: no row or more than one gives null.
		boolean existeUm = rs.next();
		if (existeUm) {
			if (rs.next()) {
				existeUm = false;
			}
		}
		Associado associado = null;
		if (existeUm) {
			rs.first();
			associado = new Associado();
			carregaAssociado(rs, associado);
		}
		rs.close();
		stmt.close();
		return associado;
	}
}
