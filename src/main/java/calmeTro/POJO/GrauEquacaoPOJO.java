/*
 * Entity for the grau_equacao table with an optional, unique descricao. It is the inverse side of
 * MaterialInstrucionalPOJO's grau field and lists the materials that point at this degree.
 */
package calmeTro.POJO;

import calmeTro.PK.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "grau_equacao")
@AttributeOverride(name = "descricao",
column = @Column(length = 200, nullable = true, unique = true)) 
public class GrauEquacaoPOJO extends PrimaryKey implements Serializable {


	private static final long serialVersionUID = -3889412911099925319L;

	/**
	 * mappedBy makes the material's id_grau column the owner: adding to this list alone writes
	 * nothing, so the link is stored only when setGrau is called on the material.
	 */
	@OneToMany(mappedBy = "grau", targetEntity = MaterialInstrucionalPOJO.class)
	private List<MaterialInstrucionalPOJO> materialInstrucional = new ArrayList<MaterialInstrucionalPOJO>();

	/**
	 * Contrutor
	 */
	public GrauEquacaoPOJO() {

	}

	public GrauEquacaoPOJO(String descricao) {
		super(descricao);
	}

	/**
	 * Getter
	 * @return the materialInstrucional
	 */
	public List<MaterialInstrucionalPOJO> getMaterialInstrucional() {
		return materialInstrucional;
	}

	/**
	 * Setter
	 * @param materialInstrucional the materialInstrucional to set
	 */
	public void setMaterialInstrucional(
			List<MaterialInstrucionalPOJO> materialInstrucional) {
		this.materialInstrucional = materialInstrucional;
	}

	// ***************************************************************************//
	// ********************************** T O S T R I N G //
	// ***************************************************************************//
	@Override
	public String toString() {
		return "Grau Equacao[Id: " + getId() + ", Descrição: " + getDescricao() + "]\n";
	}
}
