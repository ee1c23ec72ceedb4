package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.NivelDificuldadePOJO;

public class NivelDificuldadeDAO extends GenericDAO<NivelDificuldadePOJO> {

	/**
	 * Package-private constructor: the single instance is obtained through
	 * DAOSingletonCalmeTro.
	 */
	NivelDificuldadeDAO() {}
}
