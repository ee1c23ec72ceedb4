/*
 * Links instructional materials to the lesson plan of their topic through PlanoMaterialPOJO rows,
 * and reads those links back grouped by topic. ordenarMaterialPlanoAula validates in two passes
 * before writing: every material id exists, and every distinct topic has a plan. It then saves one
 * link per id and updates both the material side and the plan side. getMaterialOrganizado combines
 * all plans from PlanoAulaDAO with the linked materials and builds results in the inner classes
 * ConteudoOrganizadoPlanoAula and TopicoConteudo. The material and plan DAOs come from
 * DAOSingletonCalmeTro.
 */
package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.MaterialInstrucionalPOJO;
import calmeTro.POJO.PlanoAulaPOJO;
import calmeTro.POJO.PlanoMaterialPOJO;
import calmeTro.POJO.TopicoPOJO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;

public class PlanoMaterialDAO extends GenericDAO<PlanoMaterialPOJO> {

	PlanoMaterialDAO() {}
	
	public void ordenarMaterialPlanoAula(List<Long> listaIdMaterial, EntityManager entityManager)throws Exception {
		System.out.println("\t\t >>> Organizando Material Instrucional...");
		// The set holds distinct topics, by TopicoPOJO equality, so each topic's plan is checked
		// once however many materials share it.
		HashSet<TopicoPOJO>set = new HashSet<>();
		
		if(listaIdMaterial.isEmpty()) {
			throw new Exception("Lista de MATERIAL INSTRUCIONAL est\ufffd vazia. Opera\ufffd\ufffdo n\ufffdo conclu\ufffdda."); 
		}
		
		for (Long idObjeto:listaIdMaterial) {
			try {
				MaterialInstrucionalPOJO materialArmazenado =					
						DAOSingletonCalmeTro.getMaterialInstrucionalDao().load(idObjeto, entityManager);
				if(materialArmazenado == null) {
					throw new Exception("N\ufffdo existe MATERIAL INSTRUCIONAL armazenado na tabela MATERIAL INSTRUCIONAL "
							+ "com esse ID: \""+idObjeto+"\". Opera\ufffd\ufffdo N\ufffdo Concluida. ***\n");
				}
				set.add(materialArmazenado.getTopico());
			}catch(NullPointerException e) {
				throw new Exception("ERRO! Lista de ID's MATERIAL INSTRUCIONAL possui valores NULL. Opera\ufffd\ufffdo n\ufffdo conclu\ufffdda.");
			}
		}		
		for(TopicoPOJO topicoMaterial:set) {
			try {
				// getSingleResult throws NoResultException when the topic has no plan. If a topic
				// has several plans, the NonUniqueResultException is not caught and propagates.
				entityManager.createQuery("SELECT OBJECT(pa) FROM PlanoAulaPOJO pa WHERE pa.topico = :topicoMaterial")
				.setParameter("topicoMaterial", topicoMaterial).getSingleResult(); 
			}catch (NoResultException e) {
				throw new Exception("ERRO! TENTATIVA DE INSERIR CONTEUDO CUJO TOPICO: \""+topicoMaterial.getDescricao()
				+"\" N\ufffdo ESTA RELACIONADO NA TABELA PLANO AULA. Opera\ufffd\ufffdo n\ufffdo concluida.");
			} 
		} 
		
		// Writing starts only after both checks pass. An id listed twice creates two link rows,
		// and the material ends up referencing the second.
		for (Long idObjeto:listaIdMaterial) { 
			PlanoMaterialPOJO planoMaterial = new PlanoMaterialPOJO();
			MaterialInstrucionalPOJO materialInstrucionalUtilizado = DAOSingletonCalmeTro.getMaterialInstrucionalDao().
					load(idObjeto, entityManager);
			
			TopicoPOJO topicoMaterial = materialInstrucionalUtilizado.getTopico();
			
			// This query repeats the check made in the first pass and returns the plan already
			// verified for this topic.
			PlanoAulaPOJO planoAulaTopicoUtilizado = (PlanoAulaPOJO) entityManager.createQuery(""
					+ "SELECT OBJECT(pa) FROM PlanoAulaPOJO pa WHERE pa.topico = :topicoMaterial")
					.setParameter("topicoMaterial", topicoMaterial).getSingleResult();
			
			planoMaterial.setMaterialInstrucional(materialInstrucionalUtilizado);
			planoMaterial.setPlanoAula(planoAulaTopicoUtilizado);
			PlanoMaterialPOJO planoMaterialArmazenado = super.save(planoMaterial, entityManager);
			materialInstrucionalUtilizado.setPlanoMaterial(planoMaterialArmazenado);
			DAOSingletonCalmeTro.getMaterialInstrucionalDao().update(materialInstrucionalUtilizado, entityManager);
			
			// Appending to the plan's collection before the update makes both sides reference the
			// new link row.
			planoAulaTopicoUtilizado.getPlanoMaterial().add(planoMaterialArmazenado);
			DAOSingletonCalmeTro.getPlanoAulaDao().update(planoAulaTopicoUtilizado, entityManager);
		}
		System.out.println("\t\t >> Material Instrucional armazenado com sucesso!!\n");
	}
	
	
	//retorna o material instrucional agrupado por topico, na ordem dos registros de PLANO AULA
	
	public List<ConteudoOrganizadoPlanoAula>getMaterialOrganizado(EntityManager entityManager)throws Exception{

		// This list is consumed by the loop below, which removes plans from it.
		List<PlanoAulaPOJO> listaPlanoAulaArmazenado = DAOSingletonCalmeTro.getPlanoAulaDao().list(entityManager); 
		if (listaPlanoAulaArmazenado.isEmpty()) { 
			throw new Exception("N\ufffdO H\ufffd REGISTROS NA TABELA PLANO AULA. Opera\ufffd\ufffdo n\ufffdo concluida."); 
		}
		
		// Only the material ids are read, in link-row id order, and each material is loaded by id
		// below.
		List<Long> idsMaterialPlanoMaterial = entityManager
		.createQuery("select p.materialInstrucional.id from PlanoMaterialPOJO p ORDER BY p.id").getResultList();
		
		if (idsMaterialPlanoMaterial.isEmpty()) {
			throw new Exception("N\ufffdO H\ufffd REGISTROS NA TABELA PLANO MATERIAL. Opera\ufffd\ufffdo n\ufffdo concluida."); 
		}
		
		List<MaterialInstrucionalPOJO> materialInstrucional = new ArrayList<MaterialInstrucionalPOJO>(idsMaterialPlanoMaterial.size());
		for(Long idMaterial:idsMaterialPlanoMaterial) {
			materialInstrucional.add(DAOSingletonCalmeTro.getMaterialInstrucionalDao().load(idMaterial, entityManager));
		}
		
		List<ConteudoOrganizadoPlanoAula> listaConteudoOrganizado = new ArrayList<>();

		TopicoPOJO topicoPlanoAulaAtual;
		PlanoAulaPOJO planoAulaAtual;
		// This value is never reassigned, so the branch below runs for every plan.
		String assuntoObjetoAnterior = ""; 
		// Because each pass removes the plan at the index and then steps back, the loop always
		// works on the head of the list until it is empty. With 3 plans, index 0 is processed
		// three times.
		for (int indicePlanoAula = 0; indicePlanoAula<listaPlanoAulaArmazenado.size();indicePlanoAula++) {
			if(assuntoObjetoAnterior.isEmpty()) { //primeiro assunto
				planoAulaAtual = listaPlanoAulaArmazenado.get(indicePlanoAula); 
				topicoPlanoAulaAtual = planoAulaAtual.getTopico();
				
				// Each plan gets its own ConteudoOrganizadoPlanoAula holding a single
				// TopicoConteudo, and descricaoAssunto stays null.
				ConteudoOrganizadoPlanoAula c = new ConteudoOrganizadoPlanoAula();
				TopicoConteudo t = new TopicoConteudo();
				
				t.setDescricaoTopico(topicoPlanoAulaAtual.getDescricao());
				// Matching materials are moved out of the pool, so each one goes to the first plan
				// whose topic equals its own. With pool [A(t1), B(t2), C(t1)] and a plan for t1: A
				// is removed at i=0, B is skipped, and C is removed at i=1. t1 gets [A, C] and the
				// pool keeps [B].
				for(int i = 0;i<materialInstrucional.size();i++) { 
					if(materialInstrucional.get(i).getTopico().equals(topicoPlanoAulaAtual)) {
						t.getMaterialTopico().add(materialInstrucional.remove(i));
						//lista também diminui. Decresce uma posicao devido remover. Parar repetir no mesmo indice.
						i--;
					}
				}//fim for material
				c.getTopicoConteudo().add(t);
				listaConteudoOrganizado.add(c);
				//tira o objeto plano aula da lista e repete o mesmo indice.
				listaPlanoAulaArmazenado.remove(indicePlanoAula);
				indicePlanoAula--;
			}//fim if
		}//fim for topico plano aula
		
		// A plan with no material still yields an entry with an empty list, and materials whose
		// topic has no plan are left out.
		return listaConteudoOrganizado;
	}
	
	/**
	 * This is a non-static inner class, so creating one needs an enclosing PlanoMaterialDAO
	 * instance.
	 */
	public class ConteudoOrganizadoPlanoAula {
		
		private String descricaoAssunto;
		private List<TopicoConteudo> topicoConteudo;
		
		public ConteudoOrganizadoPlanoAula() {
			this.topicoConteudo = new ArrayList<>();
		}
		public String getDescricaoAssunto() {
			return descricaoAssunto;
		}
		public void setDescricaoAssunto(String descricaoAssunto) {
			this.descricaoAssunto = descricaoAssunto;
		}
		public List<TopicoConteudo> getTopicoConteudo() {
			return topicoConteudo;
		}
		public void setTopicoConteudo(List<TopicoConteudo> topicoConteudo) {
			this.topicoConteudo = topicoConteudo;
		}
		@Override
		public String toString() {
			return "ConteudoOrganizadoPlanoAula [descricaoAssunto="+descricaoAssunto+", topicoConteudo="+topicoConteudo+"]";
		}	
	}

	/**
	 * Its fields are package-private, so code in this package can read them without the getters.
	 */
	public class TopicoConteudo {
		
		String descricaoTopico;
		List<MaterialInstrucionalPOJO> materialTopico;
		
		public TopicoConteudo() {
			this.materialTopico = new ArrayList<>();
		}
		public String getDescricaoTopico() {
			return descricaoTopico;
		}
		public void setDescricaoTopico(String descricaoTopico) {
			this.descricaoTopico = descricaoTopico;
		}
		public List<MaterialInstrucionalPOJO> getMaterialTopico() {
			return materialTopico;
		}
		public void setMaterialTopico(List<MaterialInstrucionalPOJO> materialTopico) {
			this.materialTopico = materialTopico;
		}
		
		@Override
		public String toString() {
			return "Topico="+descricaoTopico+", materialTopico="+materialTopico+"]";
		}
	}
}
