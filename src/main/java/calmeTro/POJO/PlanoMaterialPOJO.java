package calmeTro.POJO;

import calmeTro.PK.PrimaryKey;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * Links one material to the PLANO AULA row of its topic.
 */
@Entity
@Table(name = "PLANO_MATERIAL")
public class PlanoMaterialPOJO extends PrimaryKey implements Serializable {

	private static final long serialVersionUID = 6409136930711422851L;
	// ***************************************************************************//
	// ***************************** RELACIONAMENTOS ******************************//
	// ***************************************************************************//

	//Muitos PlanoMaterial referenciam um Plano de Aula
	@ManyToOne(optional = false)
	@JoinColumn(name = "PLANO_AULA_FK", nullable = false)
	private PlanoAulaPOJO planoAula;

	//Um Material Instrucional correspondente a um PlanoMaterial
	@OneToOne(optional = false)
	@JoinColumn(name = "MATERIAL_INSTRUCIONAL_FK", unique = true, nullable = false)
	private MaterialInstrucionalPOJO materialInstrucional;

	/**
	 * JPA needs this constructor. Both links are not-null columns, so set them before the row is
	 * flushed.
	 */
	public PlanoMaterialPOJO() {

	}

	public void setPlanoAula(PlanoAulaPOJO planoAula) {
		this.planoAula = planoAula;
	}

	/**
	 * MATERIAL_INSTRUCIONAL_FK is unique, so a material can appear in at most one PLANO_MATERIAL
	 * row.
	 */
	public void setMaterialInstrucional(MaterialInstrucionalPOJO materialInstrucional) {
		this.materialInstrucional = materialInstrucional;
	}
}
