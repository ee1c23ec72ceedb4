/*
 * Seeds and prints a small lesson plan in one transaction on the thread's session: two topics each
 * get one material, a plan orders the topics, and the materials are linked to that plan before the
 * organized content is read back.
 */
package calmeTro.Exemplo;

import calmeTro.DAO.DAOSingletonCalmeTro;
import calmeTro.DAO.MaterialInstrucionalDAO;
import calmeTro.DAO.PlanoMaterialDAO;
import calmeTro.JPAUtil.JpaUtilCalmeTro;
import calmeTro.POJO.ExercicioPOJO;
import calmeTro.POJO.ExplanacaoPOJO;
import calmeTro.POJO.MaterialInstrucionalPOJO;
import calmeTro.POJO.TopicoPOJO;

import java.util.Arrays;

import javax.persistence.EntityManager;

/**
 * Exemplo de uso da biblioteca; rodar depois de CriarTabelas: dois topicos com material num plano
 * de aula.
 */
public class Exemplo {

	public static void main(String[] args) throws Exception {
		EntityManager entityManager = JpaUtilCalmeTro.currentSession();
		MaterialInstrucionalDAO materialDao = DAOSingletonCalmeTro.getMaterialInstrucionalDao();
		PlanoMaterialDAO planoMaterialDao = DAOSingletonCalmeTro.getPlanoMaterialDao();

		entityManager.getTransaction().begin();
		TopicoPOJO primeiro = new TopicoPOJO("Equacoes do primeiro grau").save();
		TopicoPOJO segundo = new TopicoPOJO("Equacoes do segundo grau").save();
		// Keep the returned material rather than the new object, since an existing material with
		// the same description in that topic comes back instead of a new row.
		MaterialInstrucionalPOJO explanacao = materialDao.relacionarTopicoComMaterial(
				new ExplanacaoPOJO("O que e uma equacao", "Uma igualdade com uma incognita"), primeiro, entityManager);
		MaterialInstrucionalPOJO exercicio = materialDao.relacionarTopicoComMaterial(
				new ExercicioPOJO("Raizes de x^2 - 4", "x^2 - 4 = 0"), segundo, entityManager);
		// The plan has to exist before materials are linked, because each link goes to the plan
		// row of the material's own topic.
		DAOSingletonCalmeTro.getPlanoAulaDao().armazenarSequenciaIdsTopico(
				Arrays.asList(primeiro.getId(), segundo.getId()), "Plano de equacoes", entityManager);
		// The id order here also sets the order of material inside each topic.
		planoMaterialDao.ordenarMaterialPlanoAula(Arrays.asList(explanacao.getId(), exercicio.getId()), entityManager);
		entityManager.getTransaction().commit();

		for (PlanoMaterialDAO.ConteudoOrganizadoPlanoAula conteudo : planoMaterialDao.getMaterialOrganizado(entityManager)) {
			System.out.println(conteudo);
		}
		JpaUtilCalmeTro.closeSession();
	}
}
