/*
 * Registers two associados, posts an anuncio for one of them, lets the other ask a question on it,
 * and prints a tag search with each anuncio's author and questions. All data moves through
 * AssociadoDAO and AnuncioDAO against the database that ConnectionFactory opens.
 */
package exemplo;

import java.sql.SQLException;
import java.util.List;

import dao.AnuncioDAO;
import dao.AssociadoDAO;
import model.Anuncio;
import model.Associado;
import model.SubCategoria;

// Exemplo de uso: dois associados, um anuncio, uma pergunta e uma busca por tags
public class Exemplo {

	public static void main(String[] args) throws SQLException {
		AssociadoDAO associados = new AssociadoDAO();
		cadastra(associados, "vendedor");
		cadastra(associados, "comprador");
		// Both lookups use the password set in cadastra; if either returns null, the
		// getIdAssociado calls below throw a NullPointerException.
		Associado vendedor = associados.getAssociado("vendedor", "segredo");
		Associado comprador = associados.getAssociado("comprador", "segredo");

		AnuncioDAO anuncios = new AnuncioDAO();
		Anuncio anuncio = new Anuncio();
		anuncio.setTitulo("Bicicleta aro 26");
		anuncio.setDescricao("Pouco uso");
		anuncio.setTags("bicicleta esporte");
		// The subcategory is given only by its id.
		anuncio.setSubCategoria(new SubCategoria(1L));
		anuncio.setAssociado(vendedor);
		anuncios.adiciona(anuncio);

		// o anuncio recem-postado e o ultimo encontrado
		List<Anuncio> encontrados = anuncios.getLista("bicicleta");
		Anuncio postado = encontrados.get(encontrados.size() - 1);
		anuncios.cadastraPergunta(postado.getIdAnuncio(), comprador.getIdAssociado(), "Ainda esta disponivel?");

		// Each line prints id, title, author login and the perguntas list as its toString.
		for (Anuncio a : anuncios.getLista("carro esporte")) {
			System.out.println(a.getIdAnuncio() + " " + a.getTitulo() + " de " + a.getAssociado().getLogin() + ": "
					+ a.getPerguntas());
		}
	}

	// Cadastra um associado se o login e o email estiverem livres
	private static void cadastra(AssociadoDAO dao, String login) throws SQLException {
		String email = login + "@exemplo.com";
		// Because of this check, running main again skips both inserts and the lookups above find
		// the associados already stored.
		if (!dao.existeLogin(login) && !dao.existeEmail(email)) {
			Associado associado = new Associado();
			associado.setLogin(login);
			associado.setEmail(email);
			associado.setSenha("segredo");
			dao.adiciona(associado);
		}
	}
}
