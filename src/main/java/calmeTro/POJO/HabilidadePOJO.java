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

/**
 * Description and sigla are both optional, but when present each must be unique.
 */
@Entity
@Table(name = "habilidade")
@AttributeOverride(name = "descricao",
column = @Column(length = 200, nullable = true, unique = true)) 
public class HabilidadePOJO extends PrimaryKey implements Serializable {

	private static final long serialVersionUID = -6520314736929509280L;

	@Column(name = "SIGLA", length = 10, nullable = true, unique = true, updatable = true)
	private String sigla;

	/**
	 * This is the inverse side. The link is stored through MaterialInstrucionalPOJO.habilidade,
	 * not through this list.
	 */
	@OneToMany(mappedBy = "habilidade", targetEntity = MaterialInstrucionalPOJO.class)
	private List<MaterialInstrucionalPOJO> materialInstrucional = new ArrayList<MaterialInstrucionalPOJO>();

	/**
	 * Contrutor
	 */
	public HabilidadePOJO() {

	}

	public HabilidadePOJO(String sigla) {
		// Leaves the description null, which this entity allows.
		super();
		this.sigla = sigla;
	}

	/**
	 * @param sigla the sigla to set
	 */
	public HabilidadePOJO(String descricao, String sigla) {
		super(descricao);
		this.sigla = sigla;
	}

	/**
	 * Getters e Setters
	 * @return the sigla
	 */
	public String getSigla() {
		return sigla;
	}

	/**
	 * Getters e Setters
	 * @param sigla the sigla to set
	 */
	public void setSigla(String sigla) {
		this.sigla = sigla;
	}

	/**
	 * @return the materialInstrucional
	 */
	public List<MaterialInstrucionalPOJO> getMaterialInstrucional() {
		return materialInstrucional;
	}

	/**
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
		return "Habilidade [Id: " + getId() + ", Descrição: " + getDescricao() + ", Sigla=" + sigla + "]\n" ;
	}
}
