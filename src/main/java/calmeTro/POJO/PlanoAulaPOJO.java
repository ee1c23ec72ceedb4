package calmeTro.POJO;

import calmeTro.PK.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.AttributeOverride;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

/**
 * The description is stored in DESCRICAO_PLANO_AULA. It is required but may repeat across plans.
 */
@Entity
@Table(name = "PLANO_AULA")
//Sobrescreve o mapeamento do atributo descricao herdado.
@AttributeOverride(name = "descricao",
column = @Column(name = "DESCRICAO_PLANO_AULA",length = 200, nullable = false, unique = false))
public class PlanoAulaPOJO extends PrimaryKey implements Serializable {

	private static final long serialVersionUID = -1231232425545747681L;
	// ***************************************************************************//
	// ***************************** RELACIONAMENTOS ******************************//
	// ***************************************************************************//

	//Um topico correspondente a um Plano de Aula
	@OneToOne(optional = false)
	@JoinColumn(name = "TOPICO_FK", unique = true, nullable = false, updatable = true)
	private TopicoPOJO topico;

	//Um Plano Aula referencia vários PlanoMaterial
	//mappedBy = borda inversa
	@OneToMany(mappedBy = "planoAula", targetEntity = PlanoMaterialPOJO.class)
	private List<PlanoMaterialPOJO> planoMaterial = new ArrayList<PlanoMaterialPOJO>();

	public PlanoAulaPOJO() {

	}

	public PlanoAulaPOJO(String descricao) {
		super(descricao);
	}

	// ***************************************************************************//
	// ***************************** R E L A C I O N A M E N T O ******************************//
	// ***************************************************************************//
	public TopicoPOJO getTopico() {
		return topico;
	}

	/**
	 * The persisted link follows this field, not TopicoPOJO.planoAula.
	 */
	public void setTopico(TopicoPOJO topico) {
		this.topico = topico;
	}

	public List<PlanoMaterialPOJO> getPlanoMaterial() {
		return planoMaterial;
	}

	public void setPlanoMaterial(List<PlanoMaterialPOJO> planoMaterial) {
		this.planoMaterial = planoMaterial;
	}
	// ***************************************************************************//
	// *****************************M é t o d o s S O B R E S C R I T O S ****************//
	// ***************************************************************************//

	@Override
	public String toString() {
		return "Plano de Aula [Id: " + getId() + ", Descri\ufffd\ufffdo: " + getDescricao() + "]\n";
	}

}
