package level.travel.model.exceptions

// Marker interface for exceptions
public interface ShowSupportDialogException
