/*
 * Entity for the nivel_dificuldade table with an optional, unique descricao. Its list is the
 * inverse side of MaterialInstrucionalPOJO's nivel field and holds the materials at this level.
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
@Table(name = "nivel_dificuldade")
@AttributeOverride(name = "descricao",
column = @Column(length = 200, nullable = true, unique = true)) 
public class NivelDificuldadePOJO extends PrimaryKey implements Serializable {

	private static final long serialVersionUID = -1491123713416200876L;
	
	/**
	 * The link is stored only in the material's id_nivel column, set through setNivel on the
	 * material; changing this list alone is not written.
	 */
	@OneToMany(mappedBy = "nivel", targetEntity = MaterialInstrucionalPOJO.class)
	private List<MaterialInstrucionalPOJO> materialInstrucional = new ArrayList<MaterialInstrucionalPOJO>();

	public NivelDificuldadePOJO() {

	}

	/**
	 * Two levels with the same non-null descricao break the unique constraint when flushed.
	 */
	public NivelDificuldadePOJO(String descricao) {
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
		return "Nivel Dificuldade[Id: " + getId() + ", Descrição: "
				+ getDescricao() + "] \n";
	}
}
