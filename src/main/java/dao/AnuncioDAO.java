package dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import model.Anuncio;
import model.Associado;
import model.SubCategoria;

public class AnuncioDAO {

	private Connection connection;
	private AssociadoDAO associadoDAO;

	public AnuncioDAO() throws SQLException {
		this.connection = ConnectionFactory.getConnection();
		this.associadoDAO = new AssociadoDAO();
	}

	/**
	 * Cadastra uma pergunta para um determinado anuncio
	 * 
	 * @param idAnuncio
	 * @param idAssociado
	 * @param pergunta
	 * @throws SQLException
	 */
	public void cadastraPergunta(long idAnuncio, long idAssociado, String pergunta) throws SQLException {
		String sql = "insert into pergunta (idAnuncio, idAssociado, pergunta) values (?,?,?)";
		PreparedStatement stmt = connection.prepareStatement(sql);
		stmt.setLong(1, idAnuncio);
		stmt.setLong(2, idAssociado);
		stmt.setString(3, pergunta);

		stmt.execute();
		stmt.close();
	}

	/**
	 * DAO para inserir entrada no banco de dados.
	 */
	public void adiciona(Anuncio anuncio) throws SQLException {
		String sql = "insert into anuncio (titulo, idSubCategoria, descricao, tags, idAssociado) values (?,?,?,?,?)";
		PreparedStatement stmt = connection.prepareStatement(sql);
		stmt.setString(1, anuncio.getTitulo());
		stmt.setLong(2, anuncio.getSubCategoria().getIdSubCategoria());
		stmt.setString(3, anuncio.getDescricao());
		stmt.setString(4, anuncio.getTags());
		stmt.setLong(5, anuncio.getAssociado().getIdAssociado());

		stmt.execute();
		stmt.close();
	}

	/**
	 * Retorna todos os anuncios cadastrados
	 * 
	 * @return Uma lista de Anuncios
	 * @throws SQLException
	 */
	public List<Anuncio> getLista() throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("select * from anuncio;");
		ResultSet rs = stmt.executeQuery();

		List<Anuncio> anuncios = new ArrayList<Anuncio>();

		while (rs.next()) {
			Anuncio anuncio = new Anuncio();
			carregaAnuncio(rs, anuncio);
			anuncios.add(anuncio);
		}

		rs.close();
		stmt.close();
		return anuncios;
	}

	/**
	 * Retorna todos os anuncios que possuem uma determinada tags
	 * 
	 * @param tag
	 *            Tags a ser consultadas
	 * @return Uma lista de Anuncios
	 * @throws SQLException
	 */
	public List<Anuncio> getLista(String tag) throws SQLException {
		String busca = "";
		String[] palavras = tag.split(" ");

		for (int i = 0; i < palavras.length; i++) {
			busca += "tags like ? ";
			busca += "or ";
		}
		busca = busca.substring(0, busca.length() - 3);

		PreparedStatement stmt = this.connection.prepareStatement("select * from anuncio where " + busca);
		for (int i = 0; i < palavras.length; i++) {
			stmt.setString(i + 1, "%" + palavras[i] + "%");
		}
		ResultSet rs = stmt.executeQuery();

		List<Anuncio> anuncios = new ArrayList<Anuncio>();

		// percorrendo o resultset e adicionando o resultado ao arraylist de
		// anuncios
		while (rs.next()) {
			Anuncio anuncio = new Anuncio();
			carregaAnuncio(rs, anuncio);
			anuncios.add(anuncio);
		}

		rs.close();
		stmt.close();
		return anuncios;
	}

	/**
	 * Carrega um resultset com informações sobre um anuncio em um model
	 * 
	 * @param rs
	 *            ResultSet com informações do banco
	 * @param anuncio
	 *            Objeto para ser carregamento
	 * @throws SQLException
	 */
	private void carregaAnuncio(ResultSet rs, Anuncio anuncio) throws SQLException {

		anuncio.setAssociado(new Associado(Long.parseLong(rs.getString("idAssociado"))));
		anuncio.setAssociado(this.associadoDAO.getAssociado(Long.parseLong(rs.getString("idAssociado"))));
		anuncio.setDescricao(rs.getString("descricao"));
		anuncio.setIdAnuncio(Long.parseLong(rs.getString("idAnuncio")));
		anuncio.setSubCategoria(new SubCategoria(Long.parseLong(rs.getString("idSubCategoria"))));
		anuncio.setTags(rs.getString("tags"));
		anuncio.setTitulo(rs.getString("titulo"));

		anuncio.setPerguntas(getPerguntas(Long.parseLong(rs.getString("idAnuncio"))));
	}

	/**
	 * DAO para atualizar um anuncio no banco
	 * 
	 * @param anuncio
	 *            objeto anuncio com dados a serem utilizados na alteração do
	 *            anuncio no banco
	 * @throws SQLException
	 */
	public void altera(Anuncio anuncio) throws SQLException {
		String sql = "update anuncio set titulo=?, idSubCategoria=?, descricao=?, tags=?, "
				+ "idAssociado=?  where idAnuncio=?";
		PreparedStatement stmt = this.connection.prepareStatement(sql);

		stmt.setString(1, anuncio.getTitulo());
		stmt.setLong(2, anuncio.getSubCategoria().getIdSubCategoria());
		stmt.setString(3, anuncio.getDescricao());
		stmt.setString(4, anuncio.getTags());
		stmt.setLong(5, anuncio.getAssociado().getIdAssociado());
		stmt.setLong(6, anuncio.getIdAnuncio());

		stmt.execute();
		stmt.close();
	}

	/**
	 * DAO para remoção de um anuncio no Banco
	 * 
	 * @param anuncio
	 *            Anuncio a ser removido do banco.
	 * @throws SQLException
	 */
	public void remove(Anuncio anuncio) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("delete from anuncio where idanuncio=?");
		stmt.setLong(1, anuncio.getIdAnuncio());
		stmt.execute();
		stmt.close();
	}

	/**
	 * Consulta um anuncio no banco de dados a partir de seu ID
	 * 
	 * @param idAnuncio
	 *            ID a ser utilizado na consulta
	 * @return Objeto Anuncio com as informações recuperadas do banco
	 * @throws SQLException
	 */
	public Anuncio getAnuncio(Long idAnuncio) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("select * from anuncio where idanuncio=?");
		stmt.setLong(1, idAnuncio);
		ResultSet rs = stmt.executeQuery();
		boolean existeUm = rs.next();
		if (existeUm) {
			if (rs.next()) {
				existeUm = false;
			}
		}
		Anuncio anuncio = null;
		if (existeUm) {
			rs.first();
			anuncio = new Anuncio();
			carregaAnuncio(rs, anuncio);
		}
		rs.close();
		stmt.close();
		return anuncio;
	}

	/**
	 * Consulta as perguntas de um anuncio especificado
	 * 
	 * @param idAnuncio
	 *            ID do Anuncio a ser consultado
	 * @return Uma lista de perguntas pertinentes ao anuncio
	 * @throws SQLException
	 */
	private List<String> getPerguntas(long idAnuncio) throws SQLException {
		PreparedStatement stmt = this.connection.prepareStatement("select * from pergunta where idanuncio=?");
		stmt.setLong(1, idAnuncio);
		ResultSet rs = stmt.executeQuery();

		List<String> perguntas = new ArrayList<String>();

		while (rs.next()) {
			perguntas.add(rs.getString("pergunta"));
		}

		rs.close();
		stmt.close();
		return perguntas;
	}
}
