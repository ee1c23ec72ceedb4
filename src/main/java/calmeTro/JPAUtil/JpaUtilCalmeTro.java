/*
 * Builds the JPA factory for the "CalmeTro" unit once, when the class loads, and gives each thread
 * its own EntityManager. currentSession creates it on the first call and reuses it until
 * closeSession closes it and clears the slot, so the next call in that thread starts a fresh one.
 */
package calmeTro.JPAUtil;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hibernate.HibernateException;

/**
 * Holds one EntityManagerFactory for the "CalmeTro" unit and one EntityManager per thread.
 */
public class JpaUtilCalmeTro {

    public static final EntityManagerFactory ENTITY_MANAGER_FACTORY;

    private static final ThreadLocal<EntityManager> ENTITY_MANAGER_CACHE = new ThreadLocal<EntityManager>();

    static {
        try {
            ENTITY_MANAGER_FACTORY = Persistence.createEntityManagerFactory("CalmeTro");
        } catch (Throwable ex) {
            System.err.println("Erro! Entity Manager Factory não pode ser iniciada." + ex);
            // After this error the class cannot be used; later uses in the same class loader fail
            // with NoClassDefFoundError.
            throw new ExceptionInInitializerError(ex);
        }

    }

    public static EntityManagerFactory getEntityManger() {
        return ENTITY_MANAGER_FACTORY;
    }

    public static EntityManager currentSession() throws Exception {
        EntityManager entityManager = ENTITY_MANAGER_CACHE.get();
        if (entityManager == null) {
            entityManager = ENTITY_MANAGER_FACTORY.createEntityManager();
            ENTITY_MANAGER_CACHE.set(entityManager);
        }
        System.out.println("\t\t \t>>> Conectado! \n");
        return entityManager;
    }

    public static void closeSession()
            throws HibernateException {
        EntityManager entityManager = ENTITY_MANAGER_CACHE.get();
        if (entityManager != null) {
            entityManager.close();
            // Clearing the slot after close keeps currentSession from handing back a closed
            // manager.
            ENTITY_MANAGER_CACHE.set(null);
            System.out.println("\t>>> Conexão encerrada! \n");
        } else {
            ENTITY_MANAGER_CACHE.set(null);
            System.out.println("\t >>> Conexão encerrada! \n");
        }
    }
}
