package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.GrauEquacaoPOJO;

public class GrauEquacaoDAO extends GenericDAO<GrauEquacaoPOJO> {

	/**
	 * Package-private constructor: the single instance is obtained through
	 * DAOSingletonCalmeTro.
	 */
	GrauEquacaoDAO() {}
}
