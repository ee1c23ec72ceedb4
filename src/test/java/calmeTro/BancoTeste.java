/*
 * Base for the database tests: each test gets freshly rebuilt, empty tables and the thread's
 * session, and helpers commit, count rows, create topics, collect descriptions and assert that an
 * action throws.
 */
package calmeTro;

import calmeTro.CriarTabelas.CriarTabelas;
import calmeTro.DAO.DAOSingletonCalmeTro;
import calmeTro.JPAUtil.JpaUtilCalmeTro;
import calmeTro.POJO.MaterialInstrucionalPOJO;
import calmeTro.POJO.TopicoPOJO;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;

import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Before;

/** Each test starts from CriarTabelas on the thread's session, inside an open transaction. */
public abstract class BancoTeste {

	protected EntityManager em;

	@Before
	public void criarTabelas() throws Exception {
		CriarTabelas.main(new String[0]);
		em = JpaUtilCalmeTro.currentSession();
		em.getTransaction().begin();
	}

	@After
	public void fecharSessao() {
		// Failing DAO calls and tests that commit without reopening leave no active transaction,
		// so rollback runs only when one is open.
		if (em.getTransaction().isActive()) {
			em.getTransaction().rollback();
		}
		JpaUtilCalmeTro.closeSession();
	}

	/** Commits, forgets the managed objects and opens a new transaction. */
	protected void commit() {
		em.getTransaction().commit();
		// Clearing makes later loads read from the database instead of returning cached instances.
		em.clear();
		em.getTransaction().begin();
	}

	protected TopicoPOJO topico(String descricao) {
		return DAOSingletonCalmeTro.getTopicoDao().save(new TopicoPOJO(descricao), em);
	}

	protected long contar(String entidade) {
		return (Long) em.createQuery("select count(o) from " + entidade + " o").getSingleResult();
	}

	protected static List<String> descricoes(List<? extends MaterialInstrucionalPOJO> lista) {
		List<String> descricoes = new ArrayList<String>();
		for (MaterialInstrucionalPOJO m : lista) {
			descricoes.add(m.getDescricao());
		}
		return descricoes;
	}

	/** Fails unless the action throws. */
	protected static void falha(String porque, Acao acao) {
		try {
			acao.executar();
			// fail throws an AssertionError, which is not an Exception, so the catch below does
			// not swallow it.
			fail(porque);
		} catch (Exception esperada) {
			// a excecao e o resultado esperado
		}
	}

	/**
	 * Lets lambdas that throw checked exceptions be passed to falha.
	 */
	protected interface Acao {
		void executar() throws Exception;
	}
}
