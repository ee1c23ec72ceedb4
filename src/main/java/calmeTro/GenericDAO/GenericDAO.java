/*
 * Generic JPA data access for one entity type, where a subclass fixes T and each method runs a
 * persist, merge, find, query or remove on the EntityManager the caller passes in. No manager or
 * transaction is held here; on failure the write and lookup methods print the error and roll back
 * the caller's transaction.
 */
package calmeTro.GenericDAO;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

public class GenericDAO<T extends Serializable> {

    @PersistenceContext(unitName = "CalmeTro")
    private final Class<T> persistentClass = (Class<T>) ((ParameterizedType) getClass()
            .getGenericSuperclass()).getActualTypeArguments()[0];

    public GenericDAO() {

    }

    public T save(T object, EntityManager entityManager) {
        System.out.println("Salvando objeto no banco de dados...");
        try {
            entityManager.persist(object);
            System.out.println("Objeto foi salvo no banco de dados!");
        } catch (Throwable t) {
            System.out.println("Não foi possível salvar o objeto.");
            t.printStackTrace();
            entityManager.getTransaction().rollback();
        }

        // Returned even when persist failed, so the return value does not show success.
        return object;

    }

    public T update(T object, EntityManager entityManager) {
        try {
            return entityManager.merge(object);
        } catch (Throwable t) {
            System.out.println("Não foi possivel alterar o Objeto.");
            t.printStackTrace();
            entityManager.getTransaction().rollback();
            // null tells the caller that merge failed and the transaction was rolled back.
            return null;
        }
    }

    public T load(Long id, EntityManager entityManager) {
        T objeto = null;
        try {
            objeto = entityManager.find(persistentClass, id);
        } catch (Throwable t) {
            System.out.println("Não foi possível localizar o objeto.");
            t.printStackTrace();
            entityManager.getTransaction().rollback();
        }
        return objeto;
    }

    public T load(String descricao, EntityManager entityManager) {
        String search = "select obj from " + persistentClass.getName() + " obj " +
                "where obj.descricao = :descricao";
        Query query = entityManager.createQuery(search);
        query.setParameter("descricao", descricao);

        try {
            // Only the no-row case is caught; if several rows share the descricao,
            // NonUniqueResultException reaches the caller.
            return (T) query.getSingleResult();
        } catch (NoResultException nre) {
            // Nenhum resultado: retorna null
        }
        return null;
    }

    public List<T> list(EntityManager entityManager) {
        Query query = entityManager.createQuery(
                "select obj from " + persistentClass.getName() + " obj");
        return query.getResultList();
    }

    public void remove(Long id, EntityManager entityManager) {
        try {
            T objeto = entityManager.find(persistentClass, id);
            // For an unknown id find returns null, remove(null) throws IllegalArgumentException,
            // and the catch below rolls back.
            entityManager.remove(objeto);
        } catch (Throwable t) {
            System.out.println("Não foi possível remover o objeto.\n");
            t.printStackTrace();
            entityManager.getTransaction().rollback();
        }

    }

}
