package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.AssuntoPOJO;
import calmeTro.POJO.ExercicioPOJO;
import calmeTro.POJO.ExplanacaoPOJO;
import calmeTro.POJO.GrauEquacaoPOJO;
import calmeTro.POJO.HabilidadePOJO;
import calmeTro.POJO.MaterialInstrucionalPOJO;
import calmeTro.POJO.NivelDificuldadePOJO;
import calmeTro.POJO.TopicoPOJO;
import calmeTro.POJO.VideoPOJO;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * DAO for instructional material and its kinds. In-memory listings tell kinds apart with
 * instanceof; queries tell them apart by the tipo field. Every method works on the EntityManager
 * the caller passes in.
 */
public class MaterialInstrucionalDAO extends GenericDAO<MaterialInstrucionalPOJO>{

	
	public List<MaterialInstrucionalPOJO> listByTopic(Long id,EntityManager entityManager)
	{
		// Returns materials of every tipo linked to the topic. An id with no materials gives an
		// empty list.
		String s= "select OBJECT(m) from MaterialInstrucionalPOJO m where m.topico.id = :id";
		Query query = entityManager.createQuery(s).setParameter("id",id);
		return query.getResultList();
	}
	
	/**
	 * Realiza a busca de explanações de acordo com valores recebidos por parâmetros.
	 * @param idGrauEquacao
	 * @param idHabilidade
	 * @param nivelDificuldade
	 * @param idTopico
	 * @return Lista de explanações de acordo com os parâmetros.
	 */
	public List<ExplanacaoPOJO> listarExplanacoesPorMetaInformacoes(Long idGrauEquacao,Long idHabilidade,Long nivelDificuldade,Long idTopico,EntityManager entityManager) throws Exception{
		// All four ids must match at once. Each parameter name in the string must equal the name
		// passed to setParameter, or the query fails when it is run.
		String query = "SELECT OBJECT(m) FROM ExplanacaoPOJO m WHERE m.nivel.id = :nivelDificuldade AND m.habilidade.id = :idHabilidade AND m.grau.id = :idGrauEquacao AND m.topico.id = :idTopico";
		
		return entityManager.createQuery(query).setParameter("nivelDificuldade", nivelDificuldade)
																	  .setParameter("idHabilidade", idHabilidade)
																	  .setParameter("idGrauEquacao", idGrauEquacao)
																	  .setParameter("idTopico", idTopico).getResultList();
	}
	
	public List<ExplanacaoPOJO> listExplanationsByTopic(Long idTopico,EntityManager entityManager)
	{
		String query = "SELECT OBJECT(m) FROM MaterialInstrucionalPOJO m WHERE m.topico.id = :idTopico and m.tipo = :type";
		
		// Only rows whose tipo equals exactly "EXPLANACAO" are returned. The stored discriminator
		// text must match this literal.
		return entityManager.createQuery(query).setParameter("idTopico", idTopico).setParameter("type", "EXPLANACAO").getResultList();
	}
	
	/**
	 * Lista todas as explanações disponíveis no BD.
	 * @return Lista com todas as explanações armazenadas.
	 */
	public List<ExplanacaoPOJO> listarTodasExplanacoes(EntityManager entityManager) throws Exception{
		List<ExplanacaoPOJO> listaExplanacoes = new ArrayList<ExplanacaoPOJO>();
		// Loads every stored material and filters by class in memory. Subclasses of ExplanacaoPOJO
		// are included too.
		List<MaterialInstrucionalPOJO> listaMateriais = super.list(entityManager);
		// Throws only when there is no material of any kind. If materials exist but none are
		// explanations, an empty list is returned.
		if(listaMateriais.isEmpty()){
			throw new Exception("Não há nenhum MATERIAL INSTRUCIONAL armazenado. Operação não concluída");
		}
		for (MaterialInstrucionalPOJO m : listaMateriais) {
			if(m instanceof ExplanacaoPOJO)
				listaExplanacoes.add((ExplanacaoPOJO) m);
		}
		return listaExplanacoes;
	}
	
	
	/**
	 * Retorna todos os exercícios que possuam os valores enviados como parâmetros.
	 * @param idGrauEquacao
	 * @param idHabilidade
	 * @param nivelDificuldade
	 * @param idTopico
	 * @return Lista de exercicos de acordo com as especificações por parâmetro.
	 * @throws Exception 
	 */
	public List<ExercicioPOJO> listarExerciciosPorMetaInformacoes(Long idGrauEquacao,Long idHabilidade,Long nivelDificuldade,Long idTopico,EntityManager entityManager) throws Exception{
		// The query text is split across concatenated literals; the spaces at the joins keep the
		// JPQL tokens apart.
		String query = "SELECT OBJECT(m) FROM ExercicioPOJO m WHERE m.nivel.id " +
				"= :nivelDificuldade AND m.habilidade.id = :idHabilidade AND m.grau.id = " +
				":idGrauEquacao AND m.topico.id = :idTopico";
		
		return entityManager.createQuery(query).setParameter("nivelDificuldade", nivelDificuldade)
																	  .setParameter("idHabilidade", idHabilidade)
																	  .setParameter("idGrauEquacao", idGrauEquacao)
																	  .setParameter("idTopico", idTopico).getResultList();
	}
	
	public List<ExercicioPOJO> listExercisesByTopic(Long idTopico,EntityManager entityManager)
	{
		String query = "SELECT OBJECT(m) FROM MaterialInstrucionalPOJO m WHERE m.topico.id = :idTopico and m.tipo = :type";
		
		// Only rows whose tipo equals exactly "EXERCICIO" are returned.
		return entityManager.createQuery(query).setParameter("idTopico", idTopico).setParameter("type", "EXERCICIO").getResultList();
	}
	
	/**
	 * Lista todos os exercícios disponíveis no BD, em ordem aleatória.
	 * @return Lista com todos os exercícios armazenados.
	 */
	public List<MaterialInstrucionalPOJO> listarTodosExercicios(EntityManager entityManager){
		List<MaterialInstrucionalPOJO> listaExercicios = new ArrayList<MaterialInstrucionalPOJO>();
		List<MaterialInstrucionalPOJO> listaMateriais = super.list(entityManager);
		// Unlike the explanation and video listings, this never throws. No stored material gives
		// an empty list.
		for (MaterialInstrucionalPOJO m : listaMateriais) {
			if(m instanceof ExercicioPOJO)
				listaExercicios.add(m);
		}
		
		List<MaterialInstrucionalPOJO> listaCerta = new ArrayList<MaterialInstrucionalPOJO>();
		// Shuffles by repeatedly removing a random index. Math.random() is in [0,1), so the cast
		// truncates to 0..size-1; with 4 items and 0.9 the index is (int)3.6 = 3. Each remove
		// shifts the ArrayList, so the cost grows with the square of the number of exercises.
		while(listaExercicios.size() > 0)
			listaCerta.add(listaExercicios.remove((int)(Math.random() * listaExercicios.size())));
		
		return listaCerta;
	}
	
	/**
	 * Método utilizado para buscar todos os vídeos armazenados no BD que possuam os valores recebidos por parâmetros.
	 * @param idGrauEquacao
	 * @param idHabilidade
	 * @param nivelDificuldade
	 * @param idTopico
	 * @return Lista de vídeos resultado da consulta.
	 */
	public List<VideoPOJO> listarVideosPorMetaInformacoes(Long idGrauEquacao,Long idHabilidade,Long nivelDificuldade,Long idTopico,EntityManager entityManager) throws Exception{
		String query = "SELECT OBJECT(m) FROM VideoPOJO m WHERE m.nivel.id = :nivelDificuldade AND m.habilidade.id = :idHabilidade AND m.grau.id = :idGrauEquacao AND m.topico.id = :idTopico";
		
		return entityManager.createQuery(query).setParameter("nivelDificuldade", nivelDificuldade)
																	  .setParameter("idHabilidade", idHabilidade)
																	  .setParameter("idGrauEquacao", idGrauEquacao)
																	  .setParameter("idTopico", idTopico).getResultList();
	}
	
	public List<VideoPOJO> listVideosByTopic(Long idTopico,EntityManager entityManager)
	{
		String query = "SELECT OBJECT(m) FROM MaterialInstrucionalPOJO m WHERE m.topico.id = :idTopico and m.tipo = :type";
		
		// Only rows whose tipo equals exactly "VIDEO" are returned.
		return entityManager.createQuery(query).setParameter("idTopico", idTopico).setParameter("type", "VIDEO").getResultList();
	}
	
	/**
	 * Método para listar todos os vídeos armazenados.
	 * @return Lista com todos os vídeos armazenados.
	 */
	public List<VideoPOJO> listarTodosVideos(EntityManager entityManager) throws Exception{
		List<VideoPOJO> listaVideos = new ArrayList<VideoPOJO>();
		List<MaterialInstrucionalPOJO> listaMateriais = super.list(entityManager);
		// Throws only when no material exists at all. Materials without any video give an empty
		// list.
		if(listaMateriais.isEmpty()){
			throw new Exception("Não há nenhum MATERIAL INSTRUCIONAL armazenado. Operaçãoo não concluída");
		}
		for (MaterialInstrucionalPOJO m : listaMateriais) {
			if(m instanceof VideoPOJO)
				listaVideos.add((VideoPOJO) m);
		}
		return listaVideos;
	}
	
	public List<MaterialInstrucionalPOJO> buscaConteudoEspecifico(Long idGrauEquacao,Long idHabilidade,Long nivelDificuldade,Long idTopico,EntityManager entityManager) throws Exception{
		// Same four-way match as the listar...PorMetaInformacoes methods, returned as general
		// materials.
		String query = "SELECT OBJECT(m) FROM MaterialInstrucionalPOJO m WHERE m.nivel.id = :nivelDificuldade AND m.habilidade.id = :idHabilidade AND m.grau.id = :idGrauEquacao AND m.topico.id = :idTopico";
		return entityManager.createQuery(query).setParameter("nivelDificuldade", nivelDificuldade)
																	  .setParameter("idHabilidade", idHabilidade)
																	  .setParameter("idGrauEquacao", idGrauEquacao)
																	  .setParameter("idTopico", idTopico).getResultList();
	}
	
	/**
	 * Relaciona cada material instrucional da lista com o topico, por relacionarTopicoComMaterial.
	 * @param assuntoPOJO
	 * @param topicoPOJO
	 * @param listaMaterialPOJO
	 * @return os materiais relacionados, na ordem da lista recebida
	 * @throws Exception se a lista recebida estiver vazia
	 */
	public List<MaterialInstrucionalPOJO> insertListMaterial(AssuntoPOJO assuntoPOJO, TopicoPOJO topicoPOJO, List<MaterialInstrucionalPOJO> listaMaterialPOJO,EntityManager entityManager) throws Exception{
		// An empty list is rejected before anything else; a null list fails here with
		// NullPointerException.
		if(listaMaterialPOJO.isEmpty()){
			throw new Exception("Lista de MATERIAL INSTRUCIONAL est\ufffd vazia. Opera\ufffd\ufffdo n\ufffdo conclu\ufffdda");
		}
		List<MaterialInstrucionalPOJO> listaRetorno = new ArrayList<MaterialInstrucionalPOJO>(listaMaterialPOJO.size());
		for (MaterialInstrucionalPOJO materialPOJO : listaMaterialPOJO) {
			listaRetorno.add(relacionarTopicoComMaterial(materialPOJO, topicoPOJO, entityManager));
		}
		return listaRetorno;
	}
	

	/**
	 * Metodo para relacionar um Material Instrucional com um Topico
	 * O topico deve estar armazenado; caso o material não esteja salvo,
	 * ele é salvo e relacionado ao topico.
	 * 
	 * @param materialPOJO
	 * @param topicoPOJO
	 * @return MaterialInstrucionalPOJO
	 * @throws Exception
	 */
	public MaterialInstrucionalPOJO relacionarTopicoComMaterial(MaterialInstrucionalPOJO materialPOJO, TopicoPOJO topicoPOJO,EntityManager entityManager) throws Exception{		
		// Both arguments are dereferenced here, so neither may be null. Descriptions act as the
		// lookup keys throughout this method.
		System.out.println("\t\t >>> Relacionando Material Instrucional: \""+materialPOJO.getDescricao()+"\" com TOPICO: \""+topicoPOJO.getDescricao()+"\"" +"\n");
		// The TopicoDAO comes from the shared singleton and is handed the same EntityManager as
		// this DAO.
		TopicoDAO topicoDAO = DAOSingletonCalmeTro.getTopicoDao();
		MaterialInstrucionalPOJO materialRelacionado = null;
		
		//caso material intrucional ja esteja relacionado com algum topico
		if(materialPOJO.getTopico() != null){
			//caso material esteja relacionado a outro topico, lança excessao
			if(!materialPOJO.getTopico().getDescricao().equalsIgnoreCase(topicoPOJO.getDescricao()))
				throw new Exception("ERRO! Objeto Material Instrucional esta relacionado com outro TOPICO. : \""+materialPOJO.getTopico().getDescricao() + "\" " + "Opera\ufffd\ufffdo n\ufffdo concluida.");
			
			//caso material ja esteja relacionado com o topico, avisa o usuario
			else{
				//topico não está salvo, então vamos recuperar pelo nome(unico)
				if(topicoPOJO.getId() == null){
					// The topic has no id, so it is looked up by its description. The lookup needs
					// an exact description, while the check above ignores case.
					TopicoPOJO topicoArmazenado = topicoDAO.load(topicoPOJO.getDescricao(),entityManager);
					if(topicoArmazenado == null){
						throw new Exception("Topico deve estar armazenado."+" Opera\ufffd\ufffdo n\ufffdo concluida. "+"\n");						
					}
					//material ja salvo
					if(materialPOJO.getId() != null){
						
						//verifica se o material já consta na lista de materiais do topico armazenado.
						if(topicoArmazenado.getMaterialInstrucional().contains(materialPOJO)){
							System.err.println("\t\t *** ATEN\ufffd\ufffdO --> Material Instrucional: \""+ materialPOJO.getDescricao() + "\" e TOPICO: \"" + topicoArmazenado.getDescricao()+"\" j\ufffd est\ufffdo relacionados!"+"\n");
							return materialPOJO;
						}
						// The topic is updated first and the material second. Both go through the
						// same EntityManager, so the caller decides when they are committed.
						topicoArmazenado.getMaterialInstrucional().add(materialPOJO);
						topicoDAO.update(topicoArmazenado,entityManager);
						//atualiza o material no banco de dados
						materialRelacionado = super.update(materialPOJO,entityManager);
						System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
					}else{
						//pegar o material instrucional no bd
						materialRelacionado = super.load(materialPOJO.getDescricao(),entityManager);
						if(materialRelacionado != null){
							//caso material está salvo e não há nenhuma relação com o topico recebido por parâmetro, crie o relacionamento.
							if(topicoArmazenado.getMaterialInstrucional().contains(materialRelacionado)){
								System.err.println("\t\t *** ATEN\ufffd\ufffdO --> Material Instrucional: \""+ materialRelacionado.getDescricao() + "\" e TOPICO: \"" + topicoArmazenado.getDescricao()+"\" j\ufffd est\ufffdo relacionados!"+"\n");
								return materialRelacionado;
							}
							topicoArmazenado.getMaterialInstrucional().add(materialRelacionado);
							topicoDAO.update(topicoArmazenado,entityManager);
							materialRelacionado = super.update(materialRelacionado,entityManager);
							System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
						}else{
							// The topic is set before save so the saved row carries it. Only the
							// instance returned by save goes into the topic's list.
							materialPOJO.setTopico(topicoArmazenado);
							materialRelacionado = super.save(materialPOJO,entityManager);
							topicoArmazenado.getMaterialInstrucional().add(materialRelacionado);
							topicoDAO.update(topicoArmazenado,entityManager);
							System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
						}
					}
				}else{
					if(topicoPOJO.getMaterialInstrucional().contains(materialPOJO)){
						
						System.err.println("\t\t *** ATEN\ufffd\ufffdO --> Material Instrucional: \""+ materialPOJO.getDescricao() + "\" e TOPICO: \"" + topicoPOJO.getDescricao()+"\" j\ufffd est\ufffdo relacionados!"+"\n");
						// Returns a fresh load by description instead of the passed object, so the
						// caller gets the stored state.
						return  super.load(materialPOJO.getDescricao(),entityManager);
					}else{
						if(materialPOJO.getId() != null){
							topicoPOJO.getMaterialInstrucional().add(materialPOJO);
							topicoDAO.update(topicoPOJO,entityManager);
							materialRelacionado = super.update(materialPOJO,entityManager);
							System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
						}else{
							materialRelacionado = super.load(materialPOJO.getDescricao(),entityManager);
							if(materialRelacionado != null){
								topicoPOJO.getMaterialInstrucional().add(materialRelacionado);
								topicoDAO.update(topicoPOJO,entityManager);
								System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
							}else{
								materialPOJO.setTopico(topicoPOJO);
								materialRelacionado = super.update(materialPOJO,entityManager);
								topicoPOJO.getMaterialInstrucional().add(materialRelacionado);
								topicoDAO.update(topicoPOJO,entityManager);
								System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
							}
						}
					}
				}
			}
		}
		//material não está relacionado a nenhum topico e não tem nenhum tópico armazenado/relacionado a ele.
		else{
			//topico não está salvo, então vamos recuperar pelo nome(unico)
			if(topicoPOJO.getId() == null){
				TopicoPOJO topicoArmazenado = topicoDAO.load(topicoPOJO.getDescricao(),entityManager);
				if(topicoArmazenado == null){
					throw new Exception("Topico deve estar armazenado."+" Opera\ufffd\ufffdo n\ufffdo concluida."+"\n");						
				}
				
				//aqui o topico esta salvo e podemos estar na condição de atualização.
				//a verificação é feita pelo nome(unico) do material
				materialRelacionado = super.load(materialPOJO.getDescricao(),entityManager);
				if(materialRelacionado != null){
					//material já salvo: se já está relacionado com o topico, avisa; senão lança exceção.
					if(materialRelacionado.getTopico().equals(topicoArmazenado)){
						System.err.println("\t\t *** ATEN\ufffd\ufffdO --> Material Instrucional: \""+ materialRelacionado.getDescricao() + "\" e TOPICO: \"" + topicoArmazenado.getDescricao()+"\" j\ufffd est\ufffdo relacionados!"+"\n");
						return materialRelacionado;
					}
					throw new Exception("ERRO! Objeto Material Instrucional esta relacionado com outro TOPICO. : \""+materialRelacionado.getTopico().getDescricao() + "\" " + "Opera\ufffd\ufffdo n\ufffdo concluida.");
					
				}else{
					//material não salvo: relaciona com o topico armazenado e salva.
					materialPOJO.setTopico(topicoArmazenado);
					materialRelacionado = super.save(materialPOJO,entityManager);
					topicoArmazenado.getMaterialInstrucional().add(materialRelacionado);
					topicoDAO.update(topicoArmazenado,entityManager);
					System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
				}
			}
			//topico está armazenado e podemos estar na condição de atualização.
			//a verificação é feita pelo nome(unico) do material
			else{
				// The topic already has an id, so it is used as given without reloading.
				materialRelacionado = super.load(materialPOJO.getDescricao(),entityManager);
				if(materialRelacionado != null){
					//material já salvo: se já está relacionado com o topico, avisa; senão lança exceção.
					if(materialRelacionado.getTopico().getId().equals(topicoPOJO.getId())){
						System.err.println("\t\t *** ATEN\ufffd\ufffdO --> Material Instrucional: \""+ materialRelacionado.getDescricao() + "\" e TOPICO: \"" + topicoPOJO.getDescricao()+"\" j\ufffd est\ufffdo relacionados!"+"\n");
						return materialRelacionado;
					}
					throw new Exception("ERRO! Objeto Material Instrucional esta relacionado com outro TOPICO. : \""+materialRelacionado.getTopico().getDescricao() + "\" " + "Opera\ufffd\ufffdo n\ufffdo concluida.");
				}else{
					materialPOJO.setTopico(topicoPOJO);
					materialRelacionado = super.save(materialPOJO,entityManager);
					topicoPOJO.getMaterialInstrucional().add(materialRelacionado);
					topicoDAO.update(topicoPOJO,entityManager);
					System.out.println("\t\t >>> Relacionamento Finalizado."+"\n");
				}
			}
		}
		// Every branch that reaches here has assigned materialRelacionado from save, update or
		// load.
		return materialRelacionado;
	}	

	/**
	 * Método utilizado para relacionar um GRAU DE EQUACAO com um MATERIAL INSTRUCIONAL
	 * @param materialPOJO
	 * @param grauEquacaoPOJOParametro
	 * @param grauEquacaoSetadoObjeto
	 * @param armazenamentoInicial
	 * @return MaterialInstrucionalPOJO
	 * @throws Exception
	 */
	public MaterialInstrucionalPOJO relacionaGrauEquacao(MaterialInstrucionalPOJO materialPOJO, GrauEquacaoPOJO grauEquacaoPOJOParametro, GrauEquacaoPOJO grauEquacaoSetadoObjeto,boolean armazenamentoInicial,EntityManager entityManager) throws Exception{
		System.out.println("\t\t >>> Relacionando MATERIAL INSTRUCIONAL: \""+materialPOJO.getDescricao()+"\" com GRAU DE EQUAC\ufffdO: \""+grauEquacaoPOJOParametro.getDescricao()+"\"");
		
		//Esta se verificando se o material ja esta relacionado com algum GRAU DE EQUACAO 
		if(grauEquacaoSetadoObjeto != null){
			
			//Aqui esta se verificando se o grau relacionado é diferente do grau recebido por parâmetro.
			if(!grauEquacaoSetadoObjeto.getDescricao().equalsIgnoreCase(grauEquacaoPOJOParametro.getDescricao())){
				
				//Se o material está armazenado e esta sendo atualizado, é preciso atualizar os dados.
				if(armazenamentoInicial){
					
					//setar o grau anterior ao objeto.
					materialPOJO.setGrau(grauEquacaoSetadoObjeto);
					// The previous grau is written back and persisted before the exception is
					// thrown, so the caller gets an error after the update has already been issued
					// through the EntityManager.
					super.update(materialPOJO,entityManager);
					throw new Exception(" ERRO! Material Instrucional \""+materialPOJO.getDescricao()+"\" j\ufffd esta armazenado e relacionado com outro GRAU DE EQUA\ufffd\ufffdO: \""+grauEquacaoSetadoObjeto.getDescricao()+"\" . Opera\ufffd\ufffdo n\ufffdo concluida.");
				}
				else
					throw new Exception(" ERRO! Material Instrucional \""+materialPOJO.getDescricao()+"\" esta relacionado com outro GRAU DE EQUA\ufffd\ufffdO: \""+grauEquacaoSetadoObjeto.getDescricao()+ "\" . Objeto \""+materialPOJO.getClass().getName()+"\" esta sem grau definido no BD.");
				
			}
			else{
				// Both branches set the same grau and persist it; armazenamentoInicial only
				// decides whether the message goes to stderr or stdout.
				if(armazenamentoInicial){
					materialPOJO.setGrau(grauEquacaoPOJOParametro);
					MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
					System.err.println("\t\t >>> MATERIAL INSTRUCIONAL: \""+materialPOJO.getDescricao()+"\" j\ufffd esta armazenado e relacionado com esse GRAU: \""+grauEquacaoSetadoObjeto.getDescricao());
					return m;
				}
				else{
					materialPOJO.setGrau(grauEquacaoPOJOParametro);
					MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
					System.out.println("\t\t >>> Relacionamento finalizado.");
					return m;
				}
			}
		}
		else{
			// A material with no grau accepts any grau given, with no check.
			materialPOJO.setGrau(grauEquacaoPOJOParametro);
			MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
			System.out.println("\t\t >>> Relacionamento finalizado.");
			return m;
		}
	}
	
	
	/**
	 * Método utilizado para relacionar um NIVEL DE DIFICULDADE com um MATERIAL INSTRUCIONAL
	 * @param materialPOJO
	 * @param nivelDificuldadePOJOParametro
	 * @param nivelDificuldadeSetadoObjeto
	 * @param armazenamentoInicial
	 * @return MaterialInstrucionalPOJO
	 * @throws Exception
	 */
	public MaterialInstrucionalPOJO relacionaNivelDificuldade(MaterialInstrucionalPOJO materialPOJO,NivelDificuldadePOJO nivelDificuldadePOJOParametro,NivelDificuldadePOJO nivelDificuldadeSetadoObjeto, boolean armazenamentoInicial,EntityManager entityManager) throws Exception{
		System.out.println("\t\t >>> Relacionando MATERIAL INSTRUCIONAL: \""+materialPOJO.getDescricao()+"\" com NIVEL DE DIFICULDADE: \""+nivelDificuldadePOJOParametro.getDescricao()+"\"");
		
		// Same rules as relacionaGrauEquacao, applied to the nivel de dificuldade.
		if(nivelDificuldadeSetadoObjeto != null){
			if(!nivelDificuldadeSetadoObjeto.getDescricao().equalsIgnoreCase(nivelDificuldadePOJOParametro.getDescricao())){
				if(armazenamentoInicial){
					//setar o nivelDificuldade anterior.
					materialPOJO.setNivel(nivelDificuldadeSetadoObjeto);
					// The previous nivel is persisted before the exception, as in
					// relacionaGrauEquacao.
					super.update(materialPOJO,entityManager);
					throw new Exception(" ERRO! Material Instrucional \""+materialPOJO.getDescricao()+"\" j\ufffd esta armazenado e relacionado com outro NIVEL DE DIFICULDADE: \""+nivelDificuldadeSetadoObjeto.getDescricao()+"\" . Opera\ufffd\ufffdo n\ufffdo concluida.");
				}
				else
					throw new Exception(" ERRO! Material Instrucional \""+materialPOJO.getDescricao()+"\" esta relacionado com outro GRAU DE EQUA\ufffd\ufffdO: \""+nivelDificuldadeSetadoObjeto.getDescricao()+ "\" . Objeto \""+materialPOJO.getClass().getName()+"\" esta sem nivel de dificuldade definido no BD.");
			}
			else{
				if(armazenamentoInicial){
					materialPOJO.setNivel(nivelDificuldadePOJOParametro);
					MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
					System.err.println("\t\t >>> MATERIAL INSTRUCIONAL: \""+materialPOJO.getDescricao()+"\" j\ufffd esta armazenado e relacionado com esse NIVEL DE DIFICUDADE: \""+nivelDificuldadeSetadoObjeto.getDescricao());
					return m;
				}
				else{
					materialPOJO.setNivel(nivelDificuldadePOJOParametro);
					MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
					System.out.println("\t\t >>> Relacionamento finalizado.");
					return m;
				}
			}
		}
		else{
			materialPOJO.setNivel(nivelDificuldadePOJOParametro);
			MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
			System.out.println("\t\t >>> Relacionamento finalizado.");
			return m;
		}
	}	

	/**
	 * Método utilizado para relacionar um Habilidade com um MATERIAL INSTRUCIONAL
	 * @param materialPOJO
	 * @param habilidadePOJOParametro
	 * @param habilidadeSetadoObjeto
	 * @param armazenamentoInicial
	 * @return MaterialInstrucionalPOJO
	 * @throws Exception
	 */
	public MaterialInstrucionalPOJO relacionaHabilidade(MaterialInstrucionalPOJO materialPOJO,HabilidadePOJO habilidadePOJOParametro,HabilidadePOJO habilidadeSetadoObjeto, boolean armazenamentoInicial,EntityManager entityManager) throws Exception{
		System.out.println("\t\t >>> Relacionando MATERIAL INSTRUCIONAL: \""+materialPOJO.getDescricao()+"\" com HABILIDADE: \""+habilidadePOJOParametro.getDescricao()+"\"");
		// Same rules as relacionaGrauEquacao, applied to the habilidade.
		if(habilidadeSetadoObjeto != null){
			if(!habilidadeSetadoObjeto.getDescricao().equalsIgnoreCase(habilidadePOJOParametro.getDescricao())){
				if(armazenamentoInicial){
					//setar a habilidade anterior.
					materialPOJO.setHabilidade(habilidadeSetadoObjeto);
					// The previous habilidade is persisted before the exception, as in
					// relacionaGrauEquacao.
					super.update(materialPOJO,entityManager);
					throw new Exception(" ERRO! Material Instrucional \""+materialPOJO.getDescricao()+"\" j\ufffd esta armazenado e relacionado com outra HABILIDADE: \""+habilidadeSetadoObjeto.getDescricao()+"\" . Opera\ufffd\ufffdo n\ufffdo concluida.");
				}
				else
					throw new Exception(" ERRO! Material Instrucional \""+materialPOJO.getDescricao()+"\" esta relacionado com outra HABILIDADE: \""+habilidadeSetadoObjeto.getDescricao()+ "\" . Objeto \""+materialPOJO.getClass().getName()+"\" esta sem nivel de dificuldade definido no BD.");
			}
			else{
				if(armazenamentoInicial){
					materialPOJO.setHabilidade(habilidadePOJOParametro);
					MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
					System.err.println("\t\t >>> MATERIAL INSTRUCIONAL: \""+materialPOJO.getDescricao()+"\" j\ufffd esta armazenado e relacionado com essa HABILIDADE: \""+habilidadeSetadoObjeto.getDescricao());
					return m;
				}
				else{
					materialPOJO.setHabilidade(habilidadePOJOParametro);
					MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
					System.out.println("\t\t >>> Relacionamento finalizado.");
					return m;
				}
			}
		}
		else{
			materialPOJO.setHabilidade(habilidadePOJOParametro);
			MaterialInstrucionalPOJO m = super.update(materialPOJO,entityManager);
			System.out.println("\t\t >>> Relacionamento finalizado.");
			return m;
		}
	}
}
