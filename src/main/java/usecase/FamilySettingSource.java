package usecase;

/**
 * Role of app.repository.FamilySettingRepository (one of the roles the merged repository class serves).
 */
public interface FamilySettingSource {
}
