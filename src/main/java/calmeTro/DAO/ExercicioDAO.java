package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.ExercicioPOJO;

/**
 * Unlike the other DAOs, this one has a public default constructor and no instance in
 * DAOSingletonCalmeTro.
 */
public class ExercicioDAO extends GenericDAO<ExercicioPOJO>{
	
}
