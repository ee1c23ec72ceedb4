/*
 * Checks that CriarTabelas creates exactly eight tables in the current database and that running
 * it again deletes existing rows.
 */
package calmeTro;

import static org.junit.Assert.assertEquals;

import calmeTro.CriarTabelas.CriarTabelas;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CriarTabelasTest extends BancoTeste {

	@Test
	public void criaAsOitoTabelasESegundaExecucaoAsEsvazia() {
		List<?> tabelas = em.createNativeQuery("select lower(table_name) from information_schema.tables"
				+ " where table_schema = database() order by 1").getResultList();
		assertEquals(Arrays.asList("assunto", "grau_equacao", "habilidade", "material_instrucional",
				"nivel_dificuldade", "plano_aula", "plano_material", "topico"), tabelas);

		topico("Equacoes do primeiro grau");
		// Committed so the row exists before the rerun; the transaction stays closed, so the
		// teardown skips rollback.
		em.getTransaction().commit();
		CriarTabelas.main(new String[0]);
		assertEquals(0L, contar("TopicoPOJO"));
	}
}
