/*
 * Tests AssociadoDAO against the live database reached through ConnectionFactory. Each test starts
 * from empty tables through esvazia, which AnuncioDAOTest shares. The helper cadastra fills name,
 * email, password and CPF, adds the associado, and reads it back by login and password so the
 * result holds its id. The tests cover insert, listing order, update, delete, the existence checks
 * and both lookups.
 */
package dao;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import model.Associado;

class AssociadoDAOTest {
	private AssociadoDAO dao;

	@BeforeEach
	void prepara() throws SQLException {
		esvazia();
		dao = new AssociadoDAO();
	}

	// Esvazia as tres tabelas do banco de testes
	static void esvazia() throws SQLException {
		try (Connection c = ConnectionFactory.getConnection(); Statement s = c.createStatement()) {
			// Deletes perguntas, then anuncios, then associados: perguntas name an anuncio and an
			// associado, anuncios name an associado, so no row goes while another still names it.
			s.execute("delete from pergunta");
			s.execute("delete from anuncio");
			s.execute("delete from associado");
		}
	}

	// Cadastra um associado e o retorna pelo login
	static Associado cadastra(AssociadoDAO dao, String login) throws SQLException {
		Associado associado = new Associado();
		associado.setLogin(login);
		associado.setNome("Nome " + login);
		associado.setEmail(login + "@teste.com");
		associado.setSenha("senha");
		associado.setCpf("123");
		dao.adiciona(associado);
		// Returns null when the lookup finds no match, which the duplicate-login test below relies
		// on.
		return dao.getAssociado(login, "senha");
	}

	@Test
	void adiciona() throws SQLException {
		cadastra(dao, "ana");
		Associado lido = dao.getLista().get(0);
		assertEquals("ana@teste.com", lido.getEmail());
		assertEquals("123", lido.getCpf());
		assertEquals("Nome ana", lido.getNome());
	}

	@Test
	void getListaOrdenadaPorNome() throws SQLException {
		// ana gets the name Zeca and bia gets Bia; by login ana would come first, so bia first
		// shows the list is sorted by name.
		for (String[] par : new String[][] { { "ana", "Zeca" }, { "bia", "Bia" } }) {
			Associado associado = cadastra(dao, par[0]);
			associado.setNome(par[1]);
			dao.altera(associado);
		}
		List<Associado> lista = dao.getLista();
		assertEquals("bia", lista.get(0).getLogin());
		assertEquals("ana", lista.get(1).getLogin());
	}

	@Test
	void altera() throws SQLException {
		Associado associado = cadastra(dao, "ana");
		associado.setEndereco("Rua A");
		dao.altera(associado);
		// Reading back by id checks the update went to the database, not just to the local object.
		assertEquals("Rua A", dao.getAssociado(associado.getIdAssociado()).getEndereco());
	}

	@Test
	void remove() throws SQLException {
		dao.remove(cadastra(dao, "ana"));
		assertTrue(dao.getLista().isEmpty());
	}

	@Test
	void existeEmailELogin() throws SQLException {
		assertFalse(dao.existeLogin("ana"));
		assertFalse(dao.existeEmail("ana@teste.com"));
		cadastra(dao, "ana");
		assertTrue(dao.existeLogin("ana"));
		assertTrue(dao.existeEmail("ana@teste.com"));
	}

	@Test
	void getAssociadoPorLoginESenha() throws SQLException {
		assertEquals("ana@teste.com", cadastra(dao, "ana").getEmail());
		assertNull(dao.getAssociado("ana", "errada"));
		cadastra(dao, "ana");
		// After a second associado with login "ana" is added, even the right password is expected
		// to give null.
		assertNull(dao.getAssociado("ana", "senha"));
	}

	@Test
	void getAssociadoPorId() throws SQLException {
		Long id = cadastra(dao, "ana").getIdAssociado();
		assertEquals("ana", dao.getAssociado(id).getLogin());
		// No associado has id + 1 here, so null is expected.
		assertNull(dao.getAssociado(id + 1));
	}
}
