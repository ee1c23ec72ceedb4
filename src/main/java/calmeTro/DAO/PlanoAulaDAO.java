/*
 * Stores lesson plans as PlanoAulaPOJO rows, one per topic, and reads them back as topic
 * description to material pairs. Both store methods follow the same two phases. First they resolve
 * every topic through the shared TopicoDAO singleton, by id or by description, and abort before
 * writing if one is missing. Then they save one plan per topic, point the topic back at it and
 * update the topic. getTopicosPlanoAula selects plans by description and returns entries of topic
 * description to that topic's material list.
 */
package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.MaterialInstrucionalPOJO;
import calmeTro.POJO.PlanoAulaPOJO;
import calmeTro.POJO.TopicoPOJO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import javax.persistence.EntityManager;

public class PlanoAulaDAO extends GenericDAO<PlanoAulaPOJO> {
	
	PlanoAulaDAO() {}
	
	/**
	 * Every id gets its own plan row, and all rows share descricaoPlanoAula.
	 */
	public void armazenarSequenciaIdsTopico (List<Long> listaIdsTopico, String descricaoPlanoAula,
			EntityManager entityManager)throws Exception { 
		System.out.println("\t\t >>> Organizando PLANO DE AULA ...\n");
		List<TopicoPOJO>listaTopicosArmazenados = new ArrayList<TopicoPOJO>(listaIdsTopico.size());
		try {
			for (Long idTopico:listaIdsTopico) {
				TopicoPOJO topicoArmazenado =
						DAOSingletonCalmeTro.getTopicoDao().load(idTopico, entityManager); 
				if (topicoArmazenado == null) { 
					// This is not a NullPointerException, so it passes through the catch below
					// unchanged.
					throw new Exception("ERRO! N\ufffdO EXISTE TOPICO ARMAZENADO COM ESSE ID: \""+idTopico+"L\". Opera\ufffd\ufffdo n\ufffdo concluida.\n"); 
				}
				listaTopicosArmazenados.add(topicoArmazenado);
			}
			// For ids [3, 7], two plan rows with the same description are saved: one linked to
			// topic 3 and one to topic 7. Each topic is then updated to reference its own row.
			for(TopicoPOJO topico: listaTopicosArmazenados) { 
				PlanoAulaPOJO planoAula = new PlanoAulaPOJO(descricaoPlanoAula);
				planoAula.setTopico(topico); PlanoAulaPOJO tupla = super.save(planoAula, entityManager);
				topico.setPlanoAula(tupla);
				DAOSingletonCalmeTro.getTopicoDao().update(topico, entityManager);
			}
			System.out.println("\t\t >> Plano de Aula armazenado com sucesso!!\n");
		}//fim do try
		catch (NullPointerException e) {
			throw new Exception("ERRO! Lista de id'S TOPICO possui valores NULL. Opera\ufffd\ufffdo n\ufffdo conclu\ufffdda.");
		}//fim do catch
	}//fim do metodo
	/**
	 * Igual ao método armazenarSequenciaIdsTopico(...), mas recebe objetos TOPICO e verifica pela descrição
	 * se eles estão presentes no banco de dados.
	 * @throws Exception
	 */
	public void armazenarSequenciaObjetosTopico (List<TopicoPOJO> listaTopicos, String descricaoPlanoAula,
			EntityManager entityManager)throws Exception { 
		System.out.println("\t\t >>> Organizando PLANO DE AULA ...\n");
		List<TopicoPOJO>listaTopicosArmazenados = new ArrayList<TopicoPOJO>();
		try {
			// An empty list is rejected here, while the id variant stores nothing and still prints
			// success.
			if(listaTopicos.isEmpty()) { 
				throw new Exception ("Lista de TOPICOS esta vazia. Opera\ufffd\ufffdo n\ufffdo conclu\ufffdda.");
			}
			for (TopicoPOJO topico:listaTopicos) {
				// Matching uses only the description, and the stored instance, not the caller's
				// object, is the one linked and updated.
				TopicoPOJO topicoArmazenado =
						DAOSingletonCalmeTro.getTopicoDao().load(topico.getDescricao(), entityManager);
				if(topicoArmazenado == null) {
					throw new Exception ("ERRO! TOPICO COM DESCRI\ufffd\ufffdO: \""+topico.getDescricao()+"\" N\ufffdO ESTA ARMAZENADO. "
							+ "Opera\ufffd\ufffdo n\ufffdo concluida.\n");
				}
				listaTopicosArmazenados.add(topicoArmazenado);
			} 
			for (TopicoPOJO topico: listaTopicosArmazenados) { 
				PlanoAulaPOJO planoAula = new PlanoAulaPOJO(descricaoPlanoAula);
				planoAula.setTopico(topico);
				PlanoAulaPOJO tupla = super.save(planoAula, entityManager);
				topico.setPlanoAula(tupla);
				DAOSingletonCalmeTro.getTopicoDao().update(topico, entityManager);
			}
			System.out.println("\t\t >> Plano de Aula armazenado com sucesso!!\n");
		}//fim do try 
		catch (NullPointerException e) { 
			// A null element fails on topico.getDescricao() and ends up here.
			throw new Exception("ERRO! Lista de TOPICOS possui valores NULL. Opera\ufffd\ufffdo n\ufffdo conclu\ufffdda.");
		}
	}
	
	//retorna um iterador sobre os pares descricao do topico -> material instrucional do PLANO AULA
	public Iterator getTopicosPlanoAula(String descricaoPlano, EntityManager entityManager)throws Exception {
		System.out.println("TOPICOS ARMAZENADOS EM PLANO DE AULA COM DESCRI\ufffd\ufffdO: "+descricaoPlano+"\n");
		// ORDER BY id makes the entries follow plan id order.
		List<PlanoAulaPOJO> planoArmazenado = entityManager
		.createQuery("SELECT OBJECT(planoAula) FROM PlanoAulaPOJO planoAula WHERE planoAula.descricao"
				+ " = :descricaoPlano ORDER BY id")
		.setParameter("descricaoPlano", descricaoPlano).getResultList();		
		if (planoArmazenado.isEmpty()) {
			throw new Exception("\t\t *** ERRO! no m\ufffdtodo \"retornaTopicosArmazenados(...)\"! N\ufffdo existe PLANO AULA "
					+ "armazenado com essa descri\ufffd\ufffdo: \""+descricaoPlano+"\". Opera\ufffd\ufffdo N\ufffdo Concluida. ***\n");
		}
		// LinkedHashMap keeps that order; a repeated topic description overwrites the earlier
		// entry.
		LinkedHashMap<String,List<MaterialInstrucionalPOJO>> map = new LinkedHashMap<>(); 
		
		for(PlanoAulaPOJO plano:planoArmazenado) { 
			// Each entry's value is the topic's own material collection, not a copy made here.
			map.put(plano.getTopico().getDescricao(), plano.getTopico().getMaterialInstrucional()); 
		}
		// The raw Iterator yields Map.Entry<String, List<MaterialInstrucionalPOJO>>, so callers
		// must cast.
		return map.entrySet().iterator();
	}
}
