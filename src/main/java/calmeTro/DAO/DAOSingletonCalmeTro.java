package calmeTro.DAO;

/**
 * Cria um objeto DAO para cada tipo POJO das tabelas da base de conhecimento apenas uma vez.
 * Possibilita que o mesmo objeto DAO seja usado em diferentes classes com todas as operacoes
 * fornecidas pelo framework Hibernate&JPA.
 */
public class DAOSingletonCalmeTro {
	/**
	 * Built eagerly when the class loads, so every caller shares the same DAO instance without any
	 * locking.
	 */
	private static final AssuntoDAO ASSUNTO_DAO = new AssuntoDAO();
	private static final ExplanacaoDAO EXPLANACAO_DAO = new ExplanacaoDAO();
	private static final TopicoDAO TOPICO_DAO = new TopicoDAO();
	private static final MaterialInstrucionalDAO MATERIAL_INSTRUCIONAL_DAO = new MaterialInstrucionalDAO();
	private static final PlanoAulaDAO PLANO_AULA_DAO = new PlanoAulaDAO();
	private static final PlanoMaterialDAO PLANO_MATERIAL_DAO = new PlanoMaterialDAO();
	private static final GrauEquacaoDAO GRAU_EQUACAO_DAO = new GrauEquacaoDAO();
	private static final HabilidadeDAO HABILIDADE_DAO = new HabilidadeDAO();
	private static final NivelDificuldadeDAO NIVEL_DIFICULDADE_DAO = new NivelDificuldadeDAO();
	

	/**
	 * Private constructor: this class is only a holder for static DAO instances.
	 */
	private DAOSingletonCalmeTro() {}
	

	public static AssuntoDAO getAssuntoDao() {
		return ASSUNTO_DAO;
	}
	
	public static ExplanacaoDAO getExplanacaoDao() {
		return EXPLANACAO_DAO;
	}
	
	public static TopicoDAO getTopicoDao() {
		return TOPICO_DAO;
	}
	
	public static MaterialInstrucionalDAO getMaterialInstrucionalDao() {
		return MATERIAL_INSTRUCIONAL_DAO;
	}
	
	public static PlanoAulaDAO getPlanoAulaDao() {
		return PLANO_AULA_DAO;
	}
	
	public static PlanoMaterialDAO getPlanoMaterialDao() {
		return PLANO_MATERIAL_DAO;
	}
	
	public static GrauEquacaoDAO getGrauEquacaoDao() {
		return GRAU_EQUACAO_DAO;
	}
	
	public static HabilidadeDAO getHabilidadeDao() {
		return HABILIDADE_DAO;
	}
	
	public static NivelDificuldadeDAO getNivelDificuldadeDao() {
		return NIVEL_DIFICULDADE_DAO;
	}
}
