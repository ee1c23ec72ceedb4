/*
 * Checks that currentSession returns one session per thread, kept until closeSession, after which
 * a new one is created.
 */
package calmeTro;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import calmeTro.JPAUtil.JpaUtilCalmeTro;

import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import javax.persistence.EntityManager;

import org.junit.Test;

public class JpaUtilCalmeTroTest extends BancoTeste {

	@Test
	public void umaSessaoPorThreadAteFechar() throws Exception {
		assertSame(em, JpaUtilCalmeTro.currentSession());
		ExecutorService outra = Executors.newSingleThreadExecutor();
		try {
			assertNotSame(em, outra.submit(JpaUtilCalmeTro::currentSession).get());
			// Closed on the other thread, since closeSession acts on the calling thread's session.
			outra.submit(() -> JpaUtilCalmeTro.closeSession()).get();
		} finally {
			outra.shutdown();
		}
		em.getTransaction().rollback();
		JpaUtilCalmeTro.closeSession();
		EntityManager nova = JpaUtilCalmeTro.currentSession();
		assertNotSame(em, nova);
		// Reopened on the new session so the teardown finds an active transaction to roll back and
		// a session to close.
		em = nova;
		em.getTransaction().begin();
	}
}
