/*
 * Exercises the generic DAO operations: saving, loading by id or by description, updating, listing
 * and removing; a subclass DAO listing only its own type; TopicoPOJO.save using the thread's
 * session; and failed calls rolling back the caller's transaction.
 */
package calmeTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import calmeTro.DAO.AssuntoDAO;
import calmeTro.DAO.DAOSingletonCalmeTro;
import calmeTro.DAO.ExercicioDAO;
import calmeTro.POJO.AssuntoPOJO;
import calmeTro.POJO.ExercicioPOJO;
import calmeTro.POJO.ExplanacaoPOJO;
import calmeTro.POJO.TopicoPOJO;

import org.junit.Test;

public class GenericDAOTest extends BancoTeste {

	@Test
	public void salvaCarregaAlteraListaERemove() {
		AssuntoDAO dao = DAOSingletonCalmeTro.getAssuntoDao();
		Long id = dao.save(new AssuntoPOJO("Equacoes", "EQ"), em).getId();
		dao.save(new AssuntoPOJO("Funcoes", "FN"), em);
		commit();

		AssuntoPOJO assunto = dao.load(id, em);
		assertEquals("Equacoes", assunto.getDescricao());
		// Loading by a String looks up the description and gives null when none matches.
		assertEquals(id, dao.load("Equacoes", em).getId());
		assertNull(dao.load("Inexistente", em));

		assunto.setSigla("EQU");
		dao.update(assunto, em);
		commit();
		assertEquals("EQU", dao.load(id, em).getSigla());
		assertEquals(2, dao.list(em).size());

		dao.remove(id, em);
		commit();
		assertNull(dao.load(id, em));
		assertEquals(1, dao.list(em).size());
	}

	@Test
	public void daoDeSubclasseListaSoOSeuTipo() {
		TopicoPOJO topico = topico("Equacoes do primeiro grau");
		ExercicioPOJO exercicio = new ExercicioPOJO("Resolva", "2x = 4");
		exercicio.setTopico(topico);
		ExplanacaoPOJO explanacao = new ExplanacaoPOJO("Definicao", "Uma igualdade");
		explanacao.setTopico(topico);
		new ExercicioDAO().save(exercicio, em);
		DAOSingletonCalmeTro.getExplanacaoDao().save(explanacao, em);
		commit();
		assertEquals("Resolva", new ExercicioDAO().list(em).get(0).getDescricao());
		// The explanation shares the material table but is left out of the exercise listing.
		assertEquals(1, new ExercicioDAO().list(em).size());
	}

	@Test
	public void topicoSaveGuardaNaSessaoDaThread() throws Exception {
		// save with no EntityManager writes to the thread's session, which is em, so the commit
		// below stores both topics.
		TopicoPOJO topico = new TopicoPOJO("Equacoes do primeiro grau").save();
		new TopicoPOJO("Equacoes do segundo grau").save();
		commit();
		assertEquals("Equacoes do primeiro grau",
				DAOSingletonCalmeTro.getTopicoDao().load(topico.getId(), em).getDescricao());
		assertEquals(2, contar("TopicoPOJO"));
	}

	@Test
	public void falhasDesfazemATransacaoDoChamador() {
		topico("Equacoes do primeiro grau");
		// Removing an id with no row is expected to roll back and end the transaction, undoing the
		// topic saved just before.
		DAOSingletonCalmeTro.getTopicoDao().remove(99L, em);
		assertFalse(em.getTransaction().isActive());
		assertEquals(0L, contar("TopicoPOJO"));

		em.getTransaction().begin();
		topico("Equacoes do primeiro grau");
		// A null description is expected to fail the same way, so neither topic survives.
		topico(null);
		assertFalse(em.getTransaction().isActive());
		assertEquals(0L, contar("TopicoPOJO"));
	}
}
