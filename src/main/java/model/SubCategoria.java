/*
 * Holds a subcategory's numeric id and its name; AnuncioDAO builds it from the id column alone
 * when loading an ad, leaving the name null.
 */
package model;

public class SubCategoria {
		private Long idSubCategoria;
		private String subCategoria;
		
		public SubCategoria(){
			
		}
		
		public void setSubCategoria(String subCategoria){
			this.subCategoria = subCategoria;
		}
		
		public String getSubCategoria(){
			return this.subCategoria;
		}
		
		public SubCategoria(Long idSubCategoria){
			this.idSubCategoria = idSubCategoria;
		}
		
		public void setIdSubCategoria(Long idSubCategoria){
			this.idSubCategoria = idSubCategoria;
		}
		
		public Long getIdSubCategoria(){
			return this.idSubCategoria;
		}
}
