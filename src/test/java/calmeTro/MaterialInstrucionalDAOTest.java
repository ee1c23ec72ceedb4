/*
 * Tests MaterialInstrucionalDAO against the database: tying materials to topics, attaching a
 * grade, skill and difficulty level, listing a topic's material by type, searching by those
 * meta-informations, listing all material of each type and inserting a list of materials into a
 * topic. Most tests share the fixture built by materiais, where only the first topic's three
 * materials carry meta-information.
 */
package calmeTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import calmeTro.DAO.DAOSingletonCalmeTro;
import calmeTro.DAO.MaterialInstrucionalDAO;
import calmeTro.POJO.ExercicioPOJO;
import calmeTro.POJO.ExplanacaoPOJO;
import calmeTro.POJO.GrauEquacaoPOJO;
import calmeTro.POJO.HabilidadePOJO;
import calmeTro.POJO.MaterialInstrucionalPOJO;
import calmeTro.POJO.NivelDificuldadePOJO;
import calmeTro.POJO.TopicoPOJO;
import calmeTro.POJO.VideoPOJO;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class MaterialInstrucionalDAOTest extends BancoTeste {

	private final MaterialInstrucionalDAO dao = DAOSingletonCalmeTro.getMaterialInstrucionalDao();
	private TopicoPOJO primeiro, segundo;
	private GrauEquacaoPOJO grau;
	private HabilidadePOJO habilidade;
	private NivelDificuldadePOJO nivel;

	/** Primeiro topico: uma explanacao, um exercicio e um video com grau, habilidade e nivel;
	 * segundo topico: um exercicio sem meta-informacao. */
	private void materiais() throws Exception {
		primeiro = topico("Equacoes do primeiro grau");
		segundo = topico("Equacoes do segundo grau");
		grau = DAOSingletonCalmeTro.getGrauEquacaoDao().save(new GrauEquacaoPOJO("Primeiro grau"), em);
		habilidade = DAOSingletonCalmeTro.getHabilidadeDao().save(new HabilidadePOJO("Isolar x", "ISO"), em);
		nivel = DAOSingletonCalmeTro.getNivelDificuldadeDao().save(new NivelDificuldadePOJO("Facil"), em);
		for (MaterialInstrucionalPOJO m : Arrays.asList(new ExplanacaoPOJO("Definicao", "Uma igualdade"),
				new ExercicioPOJO("Resolva", "2x = 4"), new VideoPOJO("Aula em video"))) {
			// Reassigned to the stored material the call returns, so the relaciona calls below act
			// on the persisted instance.
			m = dao.relacionarTopicoComMaterial(m, primeiro, em);
			// Null and false are passed for a first association; with the current value and true,
			// the test below expects a change to be refused.
			dao.relacionaGrauEquacao(m, grau, null, false, em);
			dao.relacionaHabilidade(m, habilidade, null, false, em);
			dao.relacionaNivelDificuldade(m, nivel, null, false, em);
		}
		// This exercise has no grade, skill or level, so the meta-information searches for the
		// first topic's ids never include it.
		dao.relacionarTopicoComMaterial(new ExercicioPOJO("Delta", "x^2 = 4"), segundo, em);
		commit();
		// Reloaded after the commit cleared the context, so the tests work with a managed topic.
		primeiro = DAOSingletonCalmeTro.getTopicoDao().load(primeiro.getId(), em);
	}

	@Test
	public void relacionaMaterialComTopico() throws Exception {
		TopicoPOJO topico = topico("Equacoes do primeiro grau");
		TopicoPOJO outro = topico("Equacoes do segundo grau");
		MaterialInstrucionalPOJO salvo = dao.relacionarTopicoComMaterial(new ExplanacaoPOJO("Definicao", "Uma igualdade"), topico, em);
		// Both sides of the relation are set in memory: the material points at the topic and the
		// topic's collection holds the material.
		assertSame(topico, salvo.getTopico());
		assertTrue(topico.getMaterialInstrucional().contains(salvo));

		// A second material with the same description in the same topic yields the stored one, and
		// no row is added.
		assertSame(salvo, dao.relacionarTopicoComMaterial(new ExplanacaoPOJO("Definicao", "Outra"), topico, em));
		assertEquals(1, dao.list(em).size());
		try {
			// The same description under another topic is refused rather than moved.
			dao.relacionarTopicoComMaterial(new ExplanacaoPOJO("Definicao", "Outra"), outro, em);
			fail("material de outro topico");
		} catch (Exception esperada) {
			assertTrue(esperada.getMessage().contains("outro TOPICO"));
		}
		try {
			// A topic without an id is refused before anything is stored.
			dao.relacionarTopicoComMaterial(new ExercicioPOJO("Resolva", "2x = 4"), new TopicoPOJO("Nao armazenado"), em);
			fail("topico nao armazenado");
		} catch (Exception esperada) {
			assertTrue(esperada.getMessage().contains("Topico deve estar armazenado"));
		}
		commit();
		// After commit and clear the match still comes back, so the lookup goes to the database,
		// not only to memory.
		assertEquals(salvo.getId(), dao.relacionarTopicoComMaterial(new ExplanacaoPOJO("Definicao", "Outra"), topico, em).getId());
	}

	@Test
	public void relacionaGrauNivelEHabilidadeEMantemOPrimeiro() throws Exception {
		materiais();
		MaterialInstrucionalPOJO m = dao.load("Definicao", em);
		assertEquals(grau.getId(), m.getGrau().getId());
		assertEquals(habilidade.getId(), m.getHabilidade().getId());
		assertEquals(nivel.getId(), m.getNivel().getId());

		GrauEquacaoPOJO outroGrau = DAOSingletonCalmeTro.getGrauEquacaoDao().save(new GrauEquacaoPOJO("Segundo grau"), em);
		HabilidadePOJO outraHabilidade = DAOSingletonCalmeTro.getHabilidadeDao().save(new HabilidadePOJO("Fatorar", "FAT"), em);
		NivelDificuldadePOJO outroNivel = DAOSingletonCalmeTro.getNivelDificuldadeDao().save(new NivelDificuldadePOJO("Dificil"), em);
		final MaterialInstrucionalPOJO material = m;
		// Each attempt to replace an existing grade, skill or level must throw; after the commit
		// the first values are still there.
		falha("outro grau", () -> dao.relacionaGrauEquacao(material, outroGrau, material.getGrau(), true, em));
		falha("outra habilidade", () -> dao.relacionaHabilidade(material, outraHabilidade, material.getHabilidade(), true, em));
		falha("outro nivel", () -> dao.relacionaNivelDificuldade(material, outroNivel, material.getNivel(), true, em));
		commit();
		m = dao.load("Definicao", em);
		assertEquals("Primeiro grau", m.getGrau().getDescricao());
		assertEquals("Isolar x", m.getHabilidade().getDescricao());
		assertEquals("Facil", m.getNivel().getDescricao());
	}

	@Test
	public void listaMaterialDoTopicoPorTipo() throws Exception {
		materiais();
		Long id = primeiro.getId();
		// Compared as sets because the order of listByTopic is not checked.
		assertEquals(new HashSet<String>(Arrays.asList("Definicao", "Resolva", "Aula em video")),
				new HashSet<String>(descricoes(dao.listByTopic(id, em))));
		assertEquals(Arrays.asList("Definicao"), descricoes(dao.listExplanationsByTopic(id, em)));
		assertEquals(Arrays.asList("Resolva"), descricoes(dao.listExercisesByTopic(id, em)));
		assertEquals(Arrays.asList("Aula em video"), descricoes(dao.listVideosByTopic(id, em)));
	}

	@Test
	public void buscaPorMetaInformacoesSoOProprioTipo() throws Exception {
		materiais();
		Long g = grau.getId(), h = habilidade.getId(), n = nivel.getId(), t = primeiro.getId();
		List<ExplanacaoPOJO> explanacoes = dao.listarExplanacoesPorMetaInformacoes(g, h, n, t, em);
		// Typed results expose subclass fields such as getExplanacao and getEquacao.
		assertEquals("Uma igualdade", explanacoes.get(0).getExplanacao());
		assertEquals(1, explanacoes.size());
		List<ExercicioPOJO> exercicios = dao.listarExerciciosPorMetaInformacoes(g, h, n, t, em);
		assertEquals("2x = 4", exercicios.get(0).getEquacao());
		assertEquals(1, exercicios.size());
		assertEquals(Arrays.asList("Aula em video"), descricoes(dao.listarVideosPorMetaInformacoes(g, h, n, t, em)));
		// The combined search returns all three materials of the first topic and nothing for the
		// second, whose exercise has no meta-information.
		assertEquals(3, dao.buscaConteudoEspecifico(g, h, n, t, em).size());
		assertTrue(dao.buscaConteudoEspecifico(g, h, n, segundo.getId(), em).isEmpty());
	}

	@Test
	public void listaTodoMaterialDeCadaTipo() throws Exception {
		materiais();
		assertEquals(Arrays.asList("Definicao"), descricoes(dao.listarTodasExplanacoes(em)));
		assertEquals(new HashSet<String>(Arrays.asList("Resolva", "Delta")),
				new HashSet<String>(descricoes(dao.listarTodosExercicios(em))));
		// Size is checked apart because the set would hide a duplicate.
		assertEquals(2, dao.listarTodosExercicios(em).size());
		assertEquals(Arrays.asList("Aula em video"), descricoes(dao.listarTodosVideos(em)));
	}

	@Test
	public void listagensSemNenhumMaterial() {
		// With no material, the exercise listing is expected to return an empty list while the
		// explanation and video listings are expected to throw.
		assertTrue(dao.listarTodosExercicios(em).isEmpty());
		falha("sem explanacoes", () -> dao.listarTodasExplanacoes(em));
		falha("sem videos", () -> dao.listarTodosVideos(em));
	}

	@Test
	public void insereListaDeMaterialNoTopico() throws Exception {
		TopicoPOJO topico = topico("Equacoes do primeiro grau");
		List<MaterialInstrucionalPOJO> lista = Arrays.asList(new ExplanacaoPOJO("Definicao", "Uma igualdade"),
				new ExercicioPOJO("Resolva", "2x = 4"), new VideoPOJO("Aula em video"));
		// Only the first material of each list gets position 1.
		lista.get(0).setPosition(1L);
		MaterialInstrucionalPOJO primeiroDoSegundo = new ExercicioPOJO("Delta", "x^2 = 4");
		primeiroDoSegundo.setPosition(1L);
		// The inserted materials come back in the input order.
		List<MaterialInstrucionalPOJO> inseridos = dao.insertListMaterial(null, topico, lista, em);
		assertEquals(Arrays.asList("Definicao", "Resolva", "Aula em video"), descricoes(inseridos));
		commit();
		assertEquals(3, dao.listByTopic(topico.getId(), em).size());
		TopicoPOJO segundo = topico("Equacoes do segundo grau");
		dao.insertListMaterial(null, segundo, Arrays.asList(primeiroDoSegundo), em);
		commit();
		assertEquals(Arrays.asList("Delta"), descricoes(dao.listByTopic(segundo.getId(), em)));
		// An empty list is expected to throw.
		falha("lista vazia", () -> dao.insertListMaterial(null, topico, Collections.<MaterialInstrucionalPOJO>emptyList(), em));
	}
}
