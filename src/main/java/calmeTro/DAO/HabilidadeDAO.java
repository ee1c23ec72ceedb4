package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.HabilidadePOJO;

public class HabilidadeDAO extends GenericDAO<HabilidadePOJO> {

	/**
	 * Package-private constructor: the single instance is obtained through
	 * DAOSingletonCalmeTro.
	 */
	HabilidadeDAO() {}
}
