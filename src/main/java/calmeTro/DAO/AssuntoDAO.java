package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.AssuntoPOJO;

public class AssuntoDAO extends GenericDAO<AssuntoPOJO> {

	/**
	 * Package-private constructor: the single instance is obtained through
	 * DAOSingletonCalmeTro.
	 */
	AssuntoDAO() {}
}
