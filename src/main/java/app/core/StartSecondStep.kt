/*
 * Deletes all profile collections and contacts from the database.
 */
package app.core

suspend fun startSecondStep(model: CoreApplicationModel) {
    model.database.profileCollectionDao().deleteAll()
    model.database.contactDao().deleteAllContacts()
}
