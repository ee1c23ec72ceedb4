/*
 * Checks that TopicoDAO.search takes a pattern with % as wildcard and compares case-sensitively.
 */
package calmeTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import calmeTro.DAO.DAOSingletonCalmeTro;
import calmeTro.POJO.TopicoPOJO;

import java.util.List;

import org.junit.Test;

public class TopicoDAOTest extends BancoTeste {

	@Test
	public void buscaTopicosPorPadraoDistinguindoMaiusculas() {
		topico("Equacoes do primeiro grau");
		topico("Equacoes do segundo grau");
		topico("Inequacoes");
		commit();

		// The pattern anchors at the start, so Inequacoes is not matched.
		List<TopicoPOJO> achados = DAOSingletonCalmeTro.getTopicoDao().search("Equacoes%", em);
		assertEquals(2, achados.size());
		assertEquals("Equacoes do primeiro grau", achados.get(0).getDescricao());
		// A lowercase pattern finds nothing, so the comparison is expected to be case-sensitive.
		assertTrue(DAOSingletonCalmeTro.getTopicoDao().search("equacoes%", em).isEmpty());
	}
}
