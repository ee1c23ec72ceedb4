package calmeTro.DAO;

import calmeTro.GenericDAO.GenericDAO;
import calmeTro.POJO.ExplanacaoPOJO;

public class ExplanacaoDAO extends GenericDAO<ExplanacaoPOJO> {

	/**
	 * Package-private constructor: the single instance is obtained through
	 * DAOSingletonCalmeTro.
	 */
	ExplanacaoDAO() {}
}
