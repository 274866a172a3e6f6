/*
 * Tests AnuncioDAO against the live database reached through ConnectionFactory. Before each test
 * the tables are emptied through AssociadoDAOTest.esvazia, so each test sees only the anuncios it
 * posts. The helper posta registers a new associado, adds an anuncio with subcategory 7, and reads
 * it back by its tags so the result carries its database id. The connection test counts the
 * server's open connections before and after listing.
 */
package dao;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import model.Anuncio;
import model.SubCategoria;

class AnuncioDAOTest {
	private AnuncioDAO dao;
	private AssociadoDAO associados;

	@BeforeEach
	void prepara() throws SQLException {
		AssociadoDAOTest.esvazia();
		dao = new AnuncioDAO();
		associados = new AssociadoDAO();
	}

	// Posta um anuncio de um novo associado e o retorna com seu id
	private Anuncio posta(String login, String tags) throws SQLException {
		Anuncio anuncio = new Anuncio();
		anuncio.setTitulo("Titulo " + tags);
		anuncio.setTags(tags);
		anuncio.setSubCategoria(new SubCategoria(7L));
		// Each call registers a new login, so a test must pass a different login on each call.
		anuncio.setAssociado(AssociadoDAOTest.cadastra(associados, login));
		dao.adiciona(anuncio);
		// get(0) relies on the emptied tables: only this anuncio matches these tags, except where
		// a test posts overlapping tags.
		return dao.getLista(tags).get(0);
	}

	@Test
	void adicionaEGetLista() throws SQLException {
		posta("ana", "bicicleta");
		Anuncio lido = dao.getLista().get(0);
		assertEquals("Titulo bicicleta", lido.getTitulo());
		assertEquals(7L, lido.getSubCategoria().getIdSubCategoria());
		assertEquals("ana", lido.getAssociado().getLogin());
		assertTrue(lido.getPerguntas().isEmpty());
	}

	@Test
	void getListaNaoDeixaConexoesAbertas() throws SQLException {
		posta("ana", "bicicleta");
		posta("bia", "carro");
		try (Connection c = ConnectionFactory.getConnection()) {
			// c stays open across both readings, so it counts in each and a difference can only
			// come from the listing calls.
			long antes = conexoes(c);
			dao.getLista();
			dao.getLista("carro");
			// If getLista left its connections open, the count after would exceed the one before.
			assertTrue(conexoes(c) <= antes);
		}
	}

	// Conta as conexoes abertas no servidor
	private static long conexoes(Connection c) throws SQLException {
		// The status row holds the name in column 1 and the number in column 2; next moves to that
		// single row.
		try (ResultSet rs = c.createStatement().executeQuery("show status like 'Threads_connected'")) {
			rs.next();
			return rs.getLong(2);
		}
	}

	@Test
	void getListaPorTags() throws SQLException {
		posta("ana", "bicicleta esporte");
		posta("bia", "carro");
		// Two matches out of three words: the bicycle shares "esporte" and the car shares "carro",
		// so sharing any one word is enough.
		assertEquals(2, dao.getLista("moto carro esporte").size());
		List<Anuncio> carros = dao.getLista("carro");
		assertEquals("bia", carros.get(0).getAssociado().getLogin());
		assertEquals(1, carros.size());
		assertTrue(dao.getLista("aviao").isEmpty());
	}

	@Test
	void getAnuncio() throws SQLException {
		Long id = posta("ana", "bicicleta").getIdAnuncio();
		assertEquals("ana", dao.getAnuncio(id).getAssociado().getLogin());
		// No anuncio has id + 1 here, so null is expected rather than an exception.
		assertNull(dao.getAnuncio(id + 1));
	}

	@Test
	void altera() throws SQLException {
		Anuncio anuncio = posta("ana", "bicicleta");
		anuncio.setTitulo("Vendida");
		dao.altera(anuncio);
		assertEquals("Vendida", dao.getAnuncio(anuncio.getIdAnuncio()).getTitulo());
	}

	@Test
	void remove() throws SQLException {
		dao.remove(posta("ana", "bicicleta"));
		assertTrue(dao.getLista().isEmpty());
	}

	@Test
	void cadastraPergunta() throws SQLException {
		Long id = posta("ana", "bicicleta").getIdAnuncio();
		dao.cadastraPergunta(id, AssociadoDAOTest.cadastra(associados, "bia").getIdAssociado(), "Qual o aro?");
		// Questions come back as their plain texts when the anuncio is read by id.
		assertEquals(List.of("Qual o aro?"), dao.getAnuncio(id).getPerguntas());
	}
}
