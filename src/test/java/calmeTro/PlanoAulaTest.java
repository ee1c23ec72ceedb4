/*
 * Tests lesson plans: storing a plan from topic ids or from topic objects matched by description,
 * refusing bad input without leaving rows, reading the plan's topics in order with their material,
 * linking materials to the plan row of their topic, and reading the organized material. Fixtures
 * give the first topic an explanation and an exercise and the second a video.
 */
package calmeTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import calmeTro.DAO.DAOSingletonCalmeTro;
import calmeTro.DAO.MaterialInstrucionalDAO;
import calmeTro.DAO.PlanoAulaDAO;
import calmeTro.DAO.PlanoMaterialDAO;
import calmeTro.DAO.PlanoMaterialDAO.ConteudoOrganizadoPlanoAula;
import calmeTro.POJO.ExercicioPOJO;
import calmeTro.POJO.ExplanacaoPOJO;
import calmeTro.POJO.MaterialInstrucionalPOJO;
import calmeTro.POJO.TopicoPOJO;
import calmeTro.POJO.VideoPOJO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class PlanoAulaTest extends BancoTeste {

	private final PlanoAulaDAO planoAulaDao = DAOSingletonCalmeTro.getPlanoAulaDao();
	private final PlanoMaterialDAO planoMaterialDao = DAOSingletonCalmeTro.getPlanoMaterialDao();
	private TopicoPOJO primeiro, segundo;
	/**
	 * Ids of the three fixture materials, so tests can build link lists in any order.
	 */
	private Long definicao, resolva, video;

	/** Primeiro topico com uma explanacao e um exercicio, segundo com um video. */
	private void topicosComMaterial() throws Exception {
		MaterialInstrucionalDAO dao = DAOSingletonCalmeTro.getMaterialInstrucionalDao();
		primeiro = topico("Equacoes do primeiro grau");
		segundo = topico("Equacoes do segundo grau");
		definicao = dao.relacionarTopicoComMaterial(new ExplanacaoPOJO("Definicao", "Uma igualdade"), primeiro, em).getId();
		resolva = dao.relacionarTopicoComMaterial(new ExercicioPOJO("Resolva", "2x = 4"), primeiro, em).getId();
		video = dao.relacionarTopicoComMaterial(new VideoPOJO("Bhaskara"), segundo, em).getId();
	}

	private void planoDosDois() throws Exception {
		planoAulaDao.armazenarSequenciaIdsTopico(Arrays.asList(primeiro.getId(), segundo.getId()), "Plano", em);
	}

	@Test
	public void armazenaPlanoPorIdsEPorObjetos() throws Exception {
		topicosComMaterial();
		TopicoPOJO terceiro = topico("Inequacoes");
		TopicoPOJO quarto = topico("Sistemas");
		planoDosDois();
		// Unsaved objects carrying stored descriptions: the asserts below expect them to be
		// matched to the stored topics by description.
		planoAulaDao.armazenarSequenciaObjetosTopico(Arrays.asList(new TopicoPOJO("Inequacoes"), new TopicoPOJO("Sistemas")),
				"Outro plano", em);
		commit();
		assertEquals("Plano", DAOSingletonCalmeTro.getTopicoDao().load(segundo.getId(), em).getPlanoAula().getDescricao());
		TopicoPOJO armazenado = DAOSingletonCalmeTro.getTopicoDao().load(quarto.getId(), em);
		assertEquals("Outro plano", armazenado.getPlanoAula().getDescricao());
		// Each plan row points back at its topic, so a plan with two topics has two rows.
		assertEquals(quarto.getId(), armazenado.getPlanoAula().getTopico().getId());
		// Two plans of two topics each give four rows.
		assertEquals(4, contar("PlanoAulaPOJO"));
	}

	@Test
	public void armazenarPlanoRecusaTopicosInvalidos() throws Exception {
		final TopicoPOJO topico = topico("Equacoes do primeiro grau");
		// The unknown id fails the whole call, so not even the valid first topic gets a plan row.
		falha("id desconhecido", () -> planoAulaDao.armazenarSequenciaIdsTopico(Arrays.asList(topico.getId(), 99L), "Plano", em));
		assertEquals(0, contar("PlanoAulaPOJO"));
		falha("lista vazia", () -> planoAulaDao.armazenarSequenciaObjetosTopico(Collections.<TopicoPOJO>emptyList(), "Plano", em));
		falha("topico nao armazenado", () -> planoAulaDao.armazenarSequenciaObjetosTopico(
				Arrays.asList(new TopicoPOJO("Equacoes do primeiro grau"), new TopicoPOJO("Nao armazenado")), "Plano", em));
		assertEquals(0, contar("PlanoAulaPOJO"));
	}

	@Test
	public void topicosDoPlanoNaSequenciaComMaterial() throws Exception {
		topicosComMaterial();
		planoDosDois();
		commit();
		// Iterates entries of topic description to material list, in plan order, hence the raw
		// casts.
		Iterator<?> topicos = planoAulaDao.getTopicosPlanoAula("Plano", em);
		Map.Entry<String, List<MaterialInstrucionalPOJO>> entrada = (Map.Entry) topicos.next();
		assertEquals("Equacoes do primeiro grau", entrada.getKey());
		assertEquals(2, entrada.getValue().size());
		entrada = (Map.Entry) topicos.next();
		assertEquals("Equacoes do segundo grau", entrada.getKey());
		assertEquals(Arrays.asList("Bhaskara"), descricoes(entrada.getValue()));
		assertFalse(topicos.hasNext());
		// An unknown plan description throws rather than returning an empty iterator.
		falha("plano desconhecido", () -> planoAulaDao.getTopicosPlanoAula("Inexistente", em));
	}

	@Test
	public void ligaMaterialAoPlanoDoSeuTopico() throws Exception {
		topicosComMaterial();
		planoDosDois();
		// Whatever the list order, each material is linked to the plan row of its own topic; the
		// query orders by material id, which here follows creation order definicao, resolva,
		// video.
		planoMaterialDao.ordenarMaterialPlanoAula(Arrays.asList(video, definicao, resolva), em);
		commit();
		List<?> ligacoes = em.createQuery("select p.planoAula.topico.descricao from PlanoMaterialPOJO p"
				+ " order by p.materialInstrucional.id").getResultList();
		assertEquals(Arrays.asList("Equacoes do primeiro grau", "Equacoes do primeiro grau", "Equacoes do segundo grau"),
				ligacoes);
	}

	@Test
	public void ligarMaterialRecusaListasInvalidas() throws Exception {
		topicosComMaterial();
		// The plan holds only the first topic, so linking the second topic's video is refused.
		planoAulaDao.armazenarSequenciaIdsTopico(Arrays.asList(primeiro.getId()), "Plano", em);
		falha("lista vazia", () -> planoMaterialDao.ordenarMaterialPlanoAula(Collections.<Long>emptyList(), em));
		falha("id desconhecido", () -> planoMaterialDao.ordenarMaterialPlanoAula(Arrays.asList(definicao, 99L), em));
		falha("topico fora do plano", () -> planoMaterialDao.ordenarMaterialPlanoAula(Arrays.asList(definicao, video), em));
		// No link rows remain, even for valid ids in the failed calls.
		assertEquals(0, contar("PlanoMaterialPOJO"));
	}

	@Test
	public void materialOrganizadoPorTopicoNaOrdemDoPlano() throws Exception {
		topicosComMaterial();
		planoDosDois();
		// Topics follow the plan order, while the list order sets the order inside each topic:
		// Resolva before Definicao.
		planoMaterialDao.ordenarMaterialPlanoAula(Arrays.asList(resolva, video, definicao), em);
		commit();
		List<ConteudoOrganizadoPlanoAula> conteudo = planoMaterialDao.getMaterialOrganizado(em);
		// One entry per topic, each holding a single topic's content.
		assertEquals(2, conteudo.size());
		assertEquals("Equacoes do primeiro grau", conteudo.get(0).getTopicoConteudo().get(0).getDescricaoTopico());
		assertEquals(Arrays.asList("Resolva", "Definicao"), descricoes(conteudo.get(0).getTopicoConteudo().get(0).getMaterialTopico()));
		assertEquals("Equacoes do segundo grau", conteudo.get(1).getTopicoConteudo().get(0).getDescricaoTopico());
		assertEquals(Arrays.asList("Bhaskara"), descricoes(conteudo.get(1).getTopicoConteudo().get(0).getMaterialTopico()));
	}

	@Test
	public void materialOrganizadoSemPlanoOuSemLigacoes() throws Exception {
		// Both a missing plan and a plan with no linked material are expected to throw.
		falha("sem plano", () -> planoMaterialDao.getMaterialOrganizado(em));
		topicosComMaterial();
		planoDosDois();
		falha("plano sem material", () -> planoMaterialDao.getMaterialOrganizado(em));
	}
}
