/*
 * Extends the generic topic DAO with a search that matches descriptions through a native SQL LIKE
 * query.
 */
package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.TopicoPOJO;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class TopicoDAO extends GenericDAO<TopicoPOJO> {
 
	TopicoDAO() {}
	
	public List<TopicoPOJO> search (String descricao, EntityManager entityManager){
		List<TopicoPOJO> objetos = new ArrayList<TopicoPOJO>();
		try {
			// BINARY makes the comparison case-sensitive in MySQL. The caller must put any % or _
			// wildcards into descricao.
			Query query = entityManager.createNativeQuery("select * from topico where binary"
					+ " descricao like :name", TopicoPOJO.class);
			query.setParameter("name",descricao);
			objetos = query.getResultList();
		}catch (Throwable t) {
			t.printStackTrace();
			entityManager.getTransaction().rollback();
		}
		
		return objetos;
	}
    
}
